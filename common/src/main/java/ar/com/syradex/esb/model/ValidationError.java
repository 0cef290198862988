/*
 * Holds one failed rule's code and message, with a no-argument constructor and setters to fill it
 * property by property, plus one that takes both values.
 */
package ar.com.syradex.esb.model;

/**
 * One failed validation rule: its code and its message.
 */
public class ValidationError {

    private String code;
    private String message;

    public ValidationError() {
    }

    public ValidationError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
