package com.welvenor.android.kerber;

import android.util.Base64;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.jasminb.jsonapi.ErrorUtils;
import com.github.jasminb.jsonapi.JSONAPIDocument;
import com.github.jasminb.jsonapi.ResourceConverter;
import com.github.jasminb.jsonapi.exceptions.DocumentSerializationException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Utility class used to create Api request params and interpret response errors.
 */
class ApiUtils {

    /**
     * Header name for the application id value.
     */
    static final String APPLICATION_HEADER = "Nuka-Application";
    static final String PLATFORM_NAME = "android";
    /**
     * Key for the HMAC-SHA256 signature produced by getSignedRequestValue.
     */
    private static final String SIGNED_REQUEST_KEY = "YOUR_SIGNED_REQUEST_KEY";

    /**
     * Static helpers only; never instantiated.
     */
    private ApiUtils() {
    }

    /**
     * Creates OAuthError from retrofit response
     *
     * @param retrofit
     * @param response
     * @return
     * @throws IOException
     */
    static OAuthError createOAuthError(Retrofit retrofit, Response response) throws IOException {
        // Uses whichever converter the given retrofit has registered for OAuthError, so the error
        // body is parsed by the same rules as that retrofit's responses.
        Converter<ResponseBody, OAuthError> errorConverter =
                retrofit.responseBodyConverter(OAuthError.class, new Annotation[0]);

        // An OkHttp error body can be consumed only once, so one response cannot be passed both
        // here and to getErrors.
        return errorConverter.convert(response.errorBody());
    }

    /**
     * Returns value used for an Authorization header. Authorization type must be Basic
     *
     * @param username
     * @param password
     * @return
     */
    static String createAuthHeaderValueBasic(String username, String password) {
        // Example: "ann" and "pw" give "ann:pw", which encodes to "YW5uOnB3".
        String baseAuth = String.format("%s:%s", username, password);
        // NO_WRAP keeps the value on one line, because a trailing newline would make the header
        // invalid. getBytes uses the default charset, which is UTF-8 on Android.
        return "Basic " + Base64.encodeToString(baseAuth.getBytes(), Base64.NO_WRAP);
    }

    /**
     * Returns the HMAC signature of the serialized document.
     *
     * @param document
     * @param resourceConverter
     * @return
     */
    static String getSignedRequestValue(JSONAPIDocument<?> document, ResourceConverter resourceConverter) {
        String jsonapiDoc = "";
        try {
            // The signature covers these exact UTF-8 bytes, so any change in how the document is
            // serialized changes the signed value.
            jsonapiDoc = new String(resourceConverter.writeDocument(document), "UTF-8");
        } catch (DocumentSerializationException | UnsupportedEncodingException e) {
            // On failure the empty string is signed instead of throwing.
            e.printStackTrace();
        }
        return getSignedRequestValue(jsonapiDoc);
    }

    private static String getSignedRequestValue(String data) {
        String hmacHash = HashUtils.createHmac("HmacSHA256", data, SIGNED_REQUEST_KEY);
        return hmacHash;
    }

    /**
     * Returns value used for an Authorization header. Authorization type must be Bearer
     *
     * @param accessToken OAuth 2.0 access token
     * @return
     */
    static String createAuthHeaderValueBearer(String accessToken) {
        return "Bearer " + accessToken;
    }

    /**
     * Get email attribute from response meta, when User trying to connect his Facebook account
     * and he already have an account with same email that is attached to his Facebook account.
     *
     * @param object object from error meta attribute
     * @return email from error meta attribute (from Facebook account)
     */
    static String getFacebookEmailFromMeta(Object object) {
        FacebookErrorMeta meta = getMeta(object, FacebookErrorMeta.class);
        return meta.getFacebookEmail();
    }

    /**
     * Always returns a non-null Errors. It stays empty when the body cannot be read or parses to
     * nothing.
     */
    static Errors getErrors(Response response) {
        Errors errors = new Errors();

        try {
            com.github.jasminb.jsonapi.models.errors.Errors parsedErrors = ErrorUtils.parseErrorResponse(new ObjectMapper(),
                    response.errorBody(), com.github.jasminb.jsonapi.models.errors.Errors.class);
            if (parsedErrors != null) {
                List<Error> errorDataList = new ArrayList<>();
                for (com.github.jasminb.jsonapi.models.errors.Error errorHelper : parsedErrors.getErrors()) {
                    errorDataList.add(getError(errorHelper));
                }
                errors.setErrors(errorDataList);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return errors;
    }

    private static Error getError(com.github.jasminb.jsonapi.models.errors.Error errorHelper) {
        Error error = new Error();

        error.setId(errorHelper.getId());
        error.setTitle(errorHelper.getTitle());
        error.setCode(errorHelper.getCode());
        error.setDetail(errorHelper.getDetail());
        error.setStatus(errorHelper.getStatus());

        JsonNode meta = errorHelper.getMeta();
        error.setMeta(meta);
        // Field messages come from the "formElementValidationMessages" map in the error meta.
        ErrorMeta errorMeta = getMeta(meta, ErrorMeta.class);
        if (errorMeta != null) {
            error.setErrorFields(errorMeta.getErrorFields());
        }

        return error;
    }

    /**
     * Unknown keys are tolerated only because the target types declare ignoreUnknown.
     */
    private static <T> T getMeta(Object object, Class<T> type) {
        ObjectMapper objectMapper = new ObjectMapper();
        return objectMapper.convertValue(object, type);
    }

}
