// Stand-in for Aliyun's SMS API (SendSms of dysmsapi 2017-05-25), which can't be reached here.
// An HTTPS server on localhost that checks what the Aliyun SDK sends, "delivers" the message by
// printing it, and answers as the API does (HTTP 200 with a Code other than OK for a bad number).
// Run: java stubs/AliyunSmsStub.java <port> <keystore.p12> <password>

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class AliyunSmsStub {
    /**
     * TemplateParam is required here. Aliyun accepts a send without it.
     */
    private static final String[] PARAMETERS = {"PhoneNumbers", "SignName", "TemplateCode", "TemplateParam"};

    public static void main(String[] args) throws Exception {
        char[] password = args[2].toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(args[1])) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance("SunX509");
        keyManagerFactory.init(keyStore, password);
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(keyManagerFactory.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        server.createContext("/", AliyunSmsStub::sendSms);
        server.start();
    }

    private static void sendSms(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8), keyValue.length < 2 ? "" : URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8));
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String error = null;
        if (!exchange.getRequestMethod().equals("POST") || !exchange.getRequestURI().getPath().equals("/")) {
            error = "InvalidApi";
        } else if (!"SendSms".equals(exchange.getRequestHeaders().getFirst("x-acs-action"))) {
            error = "InvalidAction";
        } else if (!"2017-05-25".equals(exchange.getRequestHeaders().getFirst("x-acs-version"))) {
            error = "InvalidVersion";
        } else if (authorization == null || !authorization.matches("ACS3-HMAC-SHA256 Credential=[^,]+,.*")) {
            error = "IncompleteSignature";
        } else if (exchange.getRequestBody().readAllBytes().length > 0) {
            error = "InvalidBody";
        }
        for (String parameter : PARAMETERS) {
            if (error == null && query.getOrDefault(parameter, "").isEmpty()) {
                error = "Missing" + parameter;
            }
        }
        if (error != null) {
            answer(exchange, 400, "{\"Code\": \"" + error + "\", \"Message\": \"" + error + " is refused\"}");
            return;
        }
        if (!query.get("PhoneNumbers").matches("[0-9]+")) {
            answer(exchange, 200, "{\"Code\": \"isv.MOBILE_NUMBER_ILLEGAL\", \"Message\": \"Illegal phone number\", \"RequestId\": \"" + UUID.randomUUID() + "\"}");
            return;
        }
        System.out.println("SMS to " + query.get("PhoneNumbers") + ": sign " + query.get("SignName") + ", template " + query.get("TemplateCode") + ", params " + query.get("TemplateParam"));
        answer(exchange, 200, "{\"Code\": \"OK\", \"Message\": \"OK\", \"BizId\": \"" + UUID.randomUUID() + "\", \"RequestId\": \"" + UUID.randomUUID() + "\"}");
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
