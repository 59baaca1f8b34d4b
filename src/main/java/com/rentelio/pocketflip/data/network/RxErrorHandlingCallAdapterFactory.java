/*
 * Retrofit CallAdapter.Factory that wraps the standard RxJava adapter so that a failure of a
 * returned Observable surfaces as a RetrofitException. get() asks the RxJava factory for a
 * delegate adapter and wraps it in ErrorCallAdapter. The delegate builds the Observable, and
 * ErrorCallAdapter then swaps any error for a converted one. toRetrofitException sorts each error
 * into an HTTP, network or unexpected case.
 */
package com.rentelio.pocketflip.data.network;

import com.rentelio.pocketflip.data.network.exception.RetrofitException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.functions.Func1;

public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
  private final RxJavaCallAdapterFactory rxFactory = RxJavaCallAdapterFactory.create();

  private RxErrorHandlingCallAdapterFactory() {}

  public static CallAdapter.Factory create() {
    return new RxErrorHandlingCallAdapterFactory();
  }

  @Override public CallAdapter<?, ?> get(Type type, Annotation[] annotations,
      Retrofit retrofit) {
    // The delegate is chosen from the same return type and annotations, so the wrapper changes
    // only error handling.
    return new ErrorCallAdapter(retrofit, rxFactory.get(type, annotations, retrofit));
  }

  private static class ErrorCallAdapter implements CallAdapter {
    private final Retrofit retrofit;
    private final CallAdapter<?, ?> delegate;

    public ErrorCallAdapter(Retrofit retrofit, CallAdapter<?, ?> delegate) {
      this.retrofit = retrofit;
      this.delegate = delegate;
    }

    @Override public Type responseType() {
      // Delegating keeps Retrofit's body conversion identical to that of the plain RxJava adapter.
      return delegate.responseType();
    }

    @SuppressWarnings("unchecked") @Override public Object adapt(Call call) {
      return adaptToObservable(call);
    }

    public <R> Observable<?> adaptToObservable(Call<R> call) {
      Observable callObservable = (Observable) ((CallAdapter) delegate).adapt(call);

      // onErrorResumeNext still ends the stream with an error; only the type of the Throwable
      // changes.
      return callObservable.onErrorResumeNext(new Func1<Throwable, Observable>() {
        @Override public Observable call(Throwable throwable) {
          return toErrorObservable(throwable);
        }

        public Observable toErrorObservable(Throwable throwable) {
          return Observable.error(toRetrofitException(throwable));
        }
      });
    }

    private RetrofitException toRetrofitException(Throwable throwable) {
      RetrofitException exception;

      if (throwable instanceof HttpException) {
        HttpException httpException = (HttpException) throwable;
        Response response = httpException.response();
        // The failing request's URL is read from the raw OkHttp response, so the exception records
        // which endpoint answered with an HTTP error.
        exception =
            RetrofitException.fromHttpResponse(response.raw().request().url().toString(), response,
                retrofit);

      } else if (throwable instanceof IOException) {
        exception = RetrofitException.fromNetworkError((IOException) throwable);

      } else {
        exception = RetrofitException.fromUnexpectedError(throwable);
      }

      return exception;
    }
  }
}
