/*
 * Generic base for a resource kept as one stored record. get returns the first row found, or null
 * data if there is none; edit updates that row, or creates it on first use.
 */
package cn.zenlatec.model.controller;

import cn.zenlatec.dao.utils.YueRepository;
import cn.zenlatec.data.result.R;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class SingleModelController<T, D extends YueRepository<T, String>> {
    @Autowired
    protected D repository;

    public R get() {
        return R.success(repository.findTopByIdNotNull().orElse(null));
    }

    public R edit(T request) {
        // With no row yet, a new instance of the request's own class is made through its no-arg
        // constructor.
        T record = repository.findTopByIdNotNull().orElseGet(() -> (T) BeanUtils.instantiateClass(request.getClass()));
        // Copies every property except id, nulls included, so the stored row keeps its id whatever
        // id the request sends.
        BeanUtils.copyProperties(request, record, "id");
        return R.success(repository.save(record));
    }
}
