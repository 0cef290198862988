/*
 * Builds each operation's JSON answer through static factories: ok leaves errors null, while error
 * starts an empty list. With NON_NULL, an ok answer omits errors, and data too when none is given,
 * while an error answer always shows errors, even as an empty array.
 */
package ar.com.syradex.esb.api;

import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Body of every REST answer: the operation, its result (OK or ERROR), the data and the errors.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class StandardResponse {

    public static final String OK = "OK";
    public static final String ERROR = "ERROR";

    private String operation;
    private String result;
    private Object data;
    private List<Error> errors;

    /**
     * Data and errors stay null, so neither appears in the JSON.
     */
    public static StandardResponse ok(String operation) {
        StandardResponse response = new StandardResponse();
        response.setOperation(operation);
        response.setResult(OK);
        return response;
    }

    public static StandardResponse ok(String operation, Object data) {
        StandardResponse response = ok(operation);
        response.setData(data);
        return response;
    }

    public static StandardResponse error(String operation) {
        StandardResponse response = new StandardResponse();
        response.setOperation(operation);
        response.setResult(ERROR);
        response.setErrors(new ArrayList<Error>());
        return response;
    }

    /**
     * A null list gives an error answer with no errors; otherwise the entries are copied into the
     * new list, so later changes to the argument do not show.
     */
    public static StandardResponse error(String operation, List<Error> errors) {
        StandardResponse response = error(operation);
        if (errors != null) {
            response.getErrors().addAll(errors);
        }
        return response;
    }

    /**
     * Creates the list on first use, so it also works on an ok response, whose result stays OK.
     */
    public void registerError(String code, String message) {
        if (errors == null) {
            errors = new ArrayList<Error>();
        }
        errors.add(new Error(code, message));
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public List<Error> getErrors() {
        return errors;
    }

    public void setErrors(List<Error> errors) {
        this.errors = errors;
    }

    /**
     * The no-argument constructor and setters let an Error be built property by property.
     */
    public static class Error {

        private String code;
        private String message;

        public Error() {
        }

        public Error(String code, String message) {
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
}
