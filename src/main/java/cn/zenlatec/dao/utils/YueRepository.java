/*
 * Base repository interface; @NoRepositoryBean keeps Spring Data from creating an instance of it.
 * findTopByIdNotNull returns at most one row with a non-null id.
 */
package cn.zenlatec.dao.utils;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.repository.NoRepositoryBean;

@NoRepositoryBean
public interface YueRepository<T, ID> extends JpaRepository<T, ID> {
    Optional<T> findTopByIdNotNull();
}
