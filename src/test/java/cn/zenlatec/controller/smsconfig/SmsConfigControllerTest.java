/*
 * Integration tests of the /manage/smsconfig endpoint through MockMvc, run against an in-memory H2
 * database. They check that repeated PUTs keep a single record and that GET returns its latest
 * values. Output capture lets a test read what the application printed to the console.
 */
package cn.zenlatec.controller.smsconfig;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import cn.zenlatec.dao.smsconfig.SmsConfigRepository;

import com.jayway.jsonpath.JsonPath;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The property swaps the configured datasource for an in-memory H2 database named test, so the
 * tests need no outside database.
 */
@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:test")
@AutoConfigureMockMvc
@ExtendWith(OutputCaptureExtension.class)
class SmsConfigControllerTest {
    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private SmsConfigRepository smsConfigRepository;

    /**
     * Runs before every test, so rows left by an earlier test cannot change the count or what GET
     * returns.
     */
    @BeforeEach
    void clear() {
        smsConfigRepository.deleteAll();
    }

    @Test
    void savesOneRecordAndReadsTheLastValues(CapturedOutput output) throws Exception {
        // The first PUT creates the record, and the id read from its response is the one every
        // later call must return.
        String saved = mockMvc.perform(put("/manage/smsconfig").contentType(MediaType.APPLICATION_JSON).content("{\"alySmsSignName\": \"first\"}"))
                .andExpect(jsonPath("$.data.alySmsSignName").value("first"))
                .andReturn().getResponse().getContentAsString();
        String id = JsonPath.read(saved, "$.data.id");
        // The body names an id that matches no row, yet the response must carry the first record's
        // id. The endpoint is expected to ignore the id it is sent and update the stored record in
        // place.
        mockMvc.perform(put("/manage/smsconfig").contentType(MediaType.APPLICATION_JSON).content("{\"id\": \"unknown\", \"alySmsSignName\": \"second\"}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data.id").value(id));
        mockMvc.perform(get("/manage/smsconfig"))
                .andExpect(jsonPath("$.data.id").value(id))
                .andExpect(jsonPath("$.data.alySmsSignName").value("second"));
        // Two PUTs with different ids must still leave exactly one row.
        assertThat(smsConfigRepository.count()).isEqualTo(1);
        // Both texts must appear in the captured standard output, so the edit and the read must
        // each log to the console.
        assertThat(output.getOut()).contains("修改短信服务", "获取短信服务详情");
    }

    @Test
    void readsNothingBeforeAnySave() throws Exception {
        // With no record stored, data is expected to be null, and the isEmpty matcher counts null
        // as empty.
        mockMvc.perform(get("/manage/smsconfig"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data").isEmpty());
    }
}
