/*
 * Unchecked exception that holds only a message, so callers need not declare it.
 */
package cn.zenlatec.exception;

public class ResponseException extends RuntimeException {
    public ResponseException(String message) {
        super(message);
    }
}
