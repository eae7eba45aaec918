/*
 * Decorates Retrofit's RxJava 2 call adapter so that errors from Completable, Single and
 * Observable calls are converted before subscribers see them. get wraps whatever adapter the
 * RxJava 2 factory returns for the method's return type. adapt builds the Rx type through that
 * adapter and then attaches onErrorResumeNext. The handler maps the throwable through
 * toRetrofitException into an HTTP, network or unexpected error. Any other adapted type, such as
 * Flowable, makes adapt throw instead.
 */
package com.elnetec.data.api.adapter;

import config.DebugConfig;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.HttpException;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import timber.log.Timber;

/** Wraps the Rx call adapter so that every failure reaches subscribers as a RetrofitException. */
public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
    private final RxJava2CallAdapterFactory wrappedFactory;

    /**
     * The constructor is private, so instances come only from create.
     */
    private RxErrorHandlingCallAdapterFactory() {
        wrappedFactory = RxJava2CallAdapterFactory.create();
    }

    public static CallAdapter.Factory create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // The wrapped adapter still picks the Rx type and the response type; the wrapper only
        // changes how errors surface.
        return new ErrorHandlingCallAdapter(retrofit, wrappedFactory.get(returnType, annotations, retrofit));
    }

    private static class ErrorHandlingCallAdapter implements CallAdapter<Object, Object> {

        private final Retrofit retrofit;
        private final CallAdapter<Object, Object> callAdapter;

        @SuppressWarnings("unchecked")
        ErrorHandlingCallAdapter(Retrofit retrofit, CallAdapter<?, ?> callAdapter) {
            this.retrofit = retrofit;
            // The unchecked cast lets adapt pass a Call<Object> through, and responseType
            // delegates so that Retrofit still chooses the right body converter.
            this.callAdapter = (CallAdapter<Object, Object>) callAdapter;
        }

        private RetrofitException toRetrofitException(Call<?> call, final Throwable throwable) {
            // The request URL is logged only when the debug config is enabled, and this happens
            // before the error is classified.
            if (DebugConfig.INSTANCE.isEnabled()) {
                Timber.d(call.request().url().toString());
            }

            // Checked in order: an HTTP status error keeps the response and the Retrofit instance,
            // an I/O failure becomes a network error, and anything else is reported as unexpected;
            // for example, a 404 reply arrives as HttpException and becomes an HTTP error.
            if (throwable instanceof HttpException) {
                Response<?> response = ((HttpException) throwable).response();
                // The URL comes from the request attached to the raw OkHttp response, which is the
                // final request after any redirects.
                return RetrofitException.Companion.httpError(response.raw().request().url().toString(), response, retrofit);
            }
            if (throwable instanceof IOException) {
                return RetrofitException.Companion.networkError((IOException) throwable);
            }

            return RetrofitException.Companion.unexpectedError(throwable);
        }

        private CompletableSource toFlowableError(Call<?> call, final Throwable throwable) {
            return Completable.error(toRetrofitException(call, throwable));
        }

        private Single<?> toSingleError(Call<?> call, Object error) {
            // The Function is raw, so the error arrives as Object and has to be cast back to
            // Throwable.
            return Single.error(toRetrofitException(call, (Throwable) error));
        }

        private ObservableSource<?> toMaybeError(Call<?> call, Throwable throwable) {
            return Observable.error(toRetrofitException(call, throwable));
        }

        @Override
        public Type responseType() {
            return callAdapter.responseType();
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public Object adapt(final Call<Object> call) {
            Object result = callAdapter.adapt(call);
            // The stream returned is the wrapped one, so subscribers only ever receive the
            // converted RetrofitException, never the original throwable.
            if (result instanceof Completable) {
                return ((Completable) result).onErrorResumeNext(throwable -> toFlowableError(call, throwable));
            }
            if (result instanceof Single) {
                return ((Single) result).onErrorResumeNext((Function) o -> toSingleError(call, o));
            }
            if (result instanceof Observable) {
                return ((Observable) result).onErrorResumeNext((Function<Throwable, ObservableSource>) throwable -> toMaybeError(call, throwable));
            }
            // Reached when the wrapped adapter yields any type other than these three, so the
            // failure happens at adaptation time rather than at subscription.
            throw new RuntimeException("Observable Type not supported");
        }
    }
}
