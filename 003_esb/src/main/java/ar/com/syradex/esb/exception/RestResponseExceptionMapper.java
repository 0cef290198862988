/*
 * Turns an error response received by a CXF JAX-RS client into a WebApplicationException whose
 * message is the errorMessage read from a CustomerListResponse JSON body.
 */
package ar.com.syradex.esb.exception;

import ar.com.syradex.esb.model.CustomerListResponse;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;

import org.apache.cxf.jaxrs.client.ResponseExceptionMapper;

public class RestResponseExceptionMapper implements ResponseExceptionMapper<Exception> {

    @Override
    public Exception fromResponse(Response response) {
        ObjectMapper mapper = new ObjectMapper();
        try {
            // Reads the entity as the raw InputStream; a body that does not parse as
            // CustomerListResponse JSON raises an IOException and goes to the catch below.
            CustomerListResponse customerListResponse = mapper.readValue((InputStream)response.getEntity(), CustomerListResponse.class);
            return new WebApplicationException(customerListResponse.getErrorMessage());
        } catch (IOException ex) {
            // The parse failure is kept as the cause, so its details stay available.
            return new WebApplicationException("Error inesperado", ex);
        }
    }
}
