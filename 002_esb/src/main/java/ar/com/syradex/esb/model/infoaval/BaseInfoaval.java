package ar.com.syradex.esb.model.infoaval;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Base of the Infoaval records. Infoaval answers with an error instead of the data when it has no
 * record for the CUIT, and the processors skip any record whose error is not null. Mapped here,
 * "error" does not land in the subclasses' additionalProperties.
 */
public class BaseInfoaval {

    @JsonProperty("error")
    private String error;

    @JsonProperty("error")
    public String getError() {
        return error;
    }

    @JsonProperty("error")
    public void setError(String error) {
        this.error = error;
    }

}
