/*
 * Turns the STD_API_* exchange properties into a StandardResponse body and an HTTP status. OK
 * carries the data with 200, NOT_FOUND gives an ok response without data and 404, and ERROR
 * carries the error list with 400.
 */
package ar.com.syradex.esb.service;

import ar.com.syradex.esb.api.StandardResponse;

import java.util.List;

import org.apache.camel.Exchange;

public class StandardApiResponseService {

	public void respond(Exchange exchange) {
		String result = exchange.getProperty("STD_API_RESULT", "OK", String.class);
		Object data = exchange.getProperty("STD_API_DATA");
		String operationName = exchange.getProperty("currentOperation", "NOT-DEFINED", String.class);
		List<StandardResponse.Error> errors =  exchange.getProperty("STD_API_ERRORS", List.class);
		
		StandardResponse response = null;
		String httpCode = "200";
		
		// Any other result value leaves the body null with status 200.
		switch (result) {
		case "OK":
			response = StandardResponse.ok( operationName);
			response.setData(data);
			break;
		case "NOT_FOUND":
			response = StandardResponse.ok( operationName);
			httpCode = "404";
			break;
		case "ERROR":
			response = StandardResponse.error( operationName, errors);
			httpCode = "400";
			break;
		}
		exchange.getOut().setHeader(Exchange.HTTP_RESPONSE_CODE, httpCode);
		exchange.getOut().setBody(response);
		
	}

}
