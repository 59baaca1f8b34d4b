/*
 * Unchecked exception that sorts a failed Retrofit call into one of three kinds: an HTTP error
 * response, a network IOException, or any other throwable. Instances come from the static
 * factories. Only fromHttpResponse keeps the Response and Retrofit instance, which getErrorBody
 * needs to convert the error body into a model such as ErrorResponse. The other two factories wrap
 * the cause and reuse its message.
 */
package com.rentelio.pocketflip.data.network.exception;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RetrofitException extends RuntimeException {
    /**
     * Converts the error body; only set for HTTP errors.
     */
    private final Retrofit retrofit;
    /**
     * This is the request URL, which is null unless the kind is HTTP.
     */
    private final String url;
    private final Response response;
    /**
     * The event kind which triggered this error.
     */
    private final ErrorKind kind;

    /**
     * Identifies the event kind which triggered a {@link RetrofitException}.
     */
    public enum ErrorKind {
        NETWORK,
        HTTP,
        UNEXPECTED
    }

    /**
     * The constructor is package-private, so code outside this package builds instances through
     * the factories.
     */
    RetrofitException(String message, String url, Response response, ErrorKind kind, Throwable exception, Retrofit retrofit) {
        super(message, exception);
        this.url = url;
        this.response = response;
        this.kind = kind;
        this.retrofit = retrofit;
    }

    public <T> T getErrorBody(Class<T> type) throws IOException {
        // getErrorBody returns null for network and unexpected errors, where no response is
        // stored, and for responses without an error body.
        if (response == null || response.errorBody() == null) {
            return null;
        }
        // The converter registered on the Retrofit instance parses the error JSON like a normal
        // body. An OkHttp ResponseBody can be read only once, so a second call cannot re-read it.
        Converter<ResponseBody, T> converter = retrofit.responseBodyConverter(type, new Annotation[0]);
        return converter.convert(response.errorBody());
    }

    public static RetrofitException fromHttpResponse(String url, Response response, Retrofit retrofit) {
        // The message is the status code plus the reason phrase, for example 404 Not Found.
        String message = response.code() + " " + response.message();
        return new RetrofitException(message, url, response, ErrorKind.HTTP, null, retrofit);
    }

    public static RetrofitException fromNetworkError(IOException exception) {
        return new RetrofitException(exception.getMessage(), null, null, ErrorKind.NETWORK, exception, null);
    }

    public static RetrofitException fromUnexpectedError(Throwable exception) {
        return new RetrofitException(exception.getMessage(), null, null, ErrorKind.UNEXPECTED, exception, null);
    }
}
