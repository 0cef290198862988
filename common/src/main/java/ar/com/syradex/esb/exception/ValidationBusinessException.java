package ar.com.syradex.esb.exception;

/**
 * Thrown when a request fails validation; the failed rules travel in the exchange property
 * ERROR_MESSAGES.
 */
public class ValidationBusinessException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ValidationBusinessException() {
        super("Validation failed");
    }
}
