package ar.com.syradex.esb.utils;

import ar.com.syradex.esb.exception.OAuthHelperException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.apache.log4j.Logger;

/**
 * 
 * Calculate signature to call web services calls using oAuthSignature
 * mechanism.
 */

public class OAuthHelperBean {

	private Logger logger = Logger.getLogger(getClass());

	private static final String HMAC_SHA1_ALGORITHM = "HmacSHA1";
	private static final String UTF8 = "UTF-8";
	private static final String separator = "&";
	/**
	 * The oauth parameters of the signature base string, which sorts them with those of the
	 * query, as OAuth 1.0 asks.
	 */
	private static final String oauthParameter = "oauth_consumer_key=@consumerKey"
			+ "&oauth_nonce=@nonce"
			+ "&oauth_signature_method=HMAC-SHA1"
			+ "&oauth_timestamp=@timestamp"
			+ "&oauth_token=@token";

	private static final String oAuthHeaderValue = "OAuth "
			+ "oauth_consumer_key=\"@consumerKey\"," + "oauth_token=\"@token\","
			+ "oauth_signature_method=\"HMAC-SHA1\","
			+ "oauth_timestamp=\"@timestamp\"," + "oauth_nonce=\"@nonce\","
			+ "oauth_signature=\"@signature\"";

	/**
	 * Set all four values before calling getOAuthHeader. A null key or token fails during
	 * encoding.
	 */
	private String consumerKey;
	private String consumerSecret;
	private String token;
	private String tokenSecret;

	/**
	 * Calculate signature for calling web service.
	 */
	public String calculateHmacSha1Signature(String data, String key)
			throws SignatureException, NoSuchAlgorithmException,
			InvalidKeyException {

		SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(),
				HMAC_SHA1_ALGORITHM);

		// Get an hmac_sha1 instance and initialize with the signing key
		Mac mac = Mac.getInstance(HMAC_SHA1_ALGORITHM);
		mac.init(signingKey);

		try {
			// The Base64 output is URL-encoded here so it can go into the header as is. For
			// example, "+" becomes %2B and "=" becomes %3D.
			return URLEncoder
					.encode(new String(
							Base64.encodeBase64(mac.doFinal(data.getBytes())),
							UTF8), UTF8);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();// TODO see what to do in critical error of this
								// type
		} catch (IllegalStateException e) {
			e.printStackTrace();// TODO see what to do in critical error of this
								// type
		}

		return null;

	}

	/**
	 * 
	 * @param httpMethod
	 *            to be called
	 * @param resourceUrl
	 *            to be called
	 * @return String which represents header param value
	 * @throws OAuthHelperException en caso de erro na determinacion do valor do header
	 */
	public String getOAuthHeader(final String httpMethod,
			final String resourceUrl) throws OAuthHelperException {

		String nonce, timestamp, signature, signingKey, oAuthHeader;

		try {
			// The nonce may be negative, such as "-42". The "-" passes through URL encoding
			// unchanged, so nonce and timestamp need no encoding.
			nonce = Integer.toString(ThreadLocalRandom.current().nextInt());
			// The timestamp is in whole seconds since the epoch, so 1700000000123 ms becomes
			// "1700000000".
			timestamp = Long.toString(System.currentTimeMillis() / 1000);
			String signatureBaseString = buildSignatureBaseString(httpMethod,
					resourceUrl, buildParameterString(nonce, timestamp));
			signingKey = buildSigningKey();
			signature = calculateHmacSha1Signature(signatureBaseString,
					signingKey);

			oAuthHeader = oAuthHeaderValue
					.replaceAll("@consumerKey", consumerKey)
					.replaceAll("@token", token)
					.replaceAll("@timestamp", timestamp)
					.replaceAll("@nonce", nonce)
					.replaceAll("@signature", signature);
			logger.debug("OAuthHeader: " + oAuthHeader);
			return oAuthHeader;

		} catch (UnsupportedEncodingException | InvalidKeyException
				| SignatureException | NoSuchAlgorithmException e) {
			throw new OAuthHelperException();
		}

	}

	private String buildSigningKey() {
		try {
			// The key is the encoded consumer secret, "&", then the encoded token secret. Both
			// must be set, since URLEncoder.encode throws NullPointerException on null and that
			// exception is not caught here.
			return URLEncoder.encode(consumerSecret, UTF8) + (separator)
					+ URLEncoder.encode(tokenSecret, UTF8);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();// TODO see what to do in critical error of this
								// type
		}
		return null;
	}

	/**
	 * 
	 * @return signature base string as indicated in Oauth calculating
	 *         signature spec description
	 */
	private String buildSignatureBaseString(final String HTTPmethod,
			final String resouceURL, final String parameterString)
			throws UnsupportedEncodingException {

		String encodedURL, encodedParameterString;
		StringBuilder builder;

		// A query string is signed with the oauth parameters, all sorted by name and then value,
		// and left out of the base URL (RFC 5849, 3.4.1).
		String[] urlAndQuery = resouceURL.split("\\?", 2);
		List<String> parameters = new ArrayList<String>(Arrays.asList(parameterString.split(separator)));
		if (urlAndQuery.length > 1) {
			parameters.addAll(Arrays.asList(urlAndQuery[1].split(separator)));
		}
		parameters.sort(Comparator.comparing((String p) -> p.split("=", 2)[0]).thenComparing(p -> p));

		encodedURL = URLEncoder.encode(urlAndQuery[0], UTF8);
		encodedParameterString = URLEncoder.encode(String.join(separator, parameters), UTF8);

		builder = new StringBuilder(HTTPmethod.toUpperCase()).append(separator)
				.append(encodedURL).append(separator)
				.append(encodedParameterString);

		return builder.toString();

	}

	/**
	 * 
	 * @return parameters string with parameters to be used in http call
	 */
	private String buildParameterString(final String nonce,
			final String timestamp) throws UnsupportedEncodingException {

		String encodedConsumerKey, encodedToken;

		encodedConsumerKey = URLEncoder.encode(consumerKey, UTF8);
		encodedToken = URLEncoder.encode(token, UTF8);

		return oauthParameter.replaceAll("@consumerKey", encodedConsumerKey)
				.replaceAll("@nonce", nonce)
				.replaceAll("@timestamp", timestamp)
				.replaceAll("@token", encodedToken);

	}

	public String getConsumerKey() {
		return consumerKey;
	}

	public void setConsumerKey(String consumerKey) {
		this.consumerKey = consumerKey;
	}

	public String getConsumerSecret() {
		return consumerSecret;
	}

	public void setConsumerSecret(String consumerSecret) {
		this.consumerSecret = consumerSecret;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getTokenSecret() {
		return tokenSecret;
	}

	public void setTokenSecret(String tokenSecret) {
		this.tokenSecret = tokenSecret;
	}

}
