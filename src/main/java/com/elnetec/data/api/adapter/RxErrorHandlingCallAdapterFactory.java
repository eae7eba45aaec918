package com.elnetec.data.api.adapter;

import config.DebugConfig;

import ee.h_2;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.HttpException;

import rj.a0_2;
import rj.b_2;
import rj.c_2;
import rj.z_2;

import sj.g_2;

import yd.f_2;
import yd.p_2;
import yd.s_2;
import yd.v_2;

/** Wraps the Rx call adapter so that every failure reaches subscribers as a RetrofitException. */
public class RxErrorHandlingCallAdapterFactory extends c_2.a_2 {
    private final g_2 wrappedFactory;

    private RxErrorHandlingCallAdapterFactory() {
        wrappedFactory = g_2.d();
    }

    public static c_2.a_2 create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    @Override
    public c_2 a(Type returnType, Annotation[] annotations, a0_2 retrofit) {
        // Every adapter from the wrapped factory gets wrapped, so the error mapping covers every
        // type it returns.
        return new ErrorHandlingCallAdapter(retrofit, wrappedFactory.a(returnType, annotations, retrofit));
    }

    private static class ErrorHandlingCallAdapter implements c_2 {

        private final a0_2 retrofit;
        private final c_2 callAdapter;

        ErrorHandlingCallAdapter(a0_2 retrofit, c_2 callAdapter) {
            this.retrofit = retrofit;
            this.callAdapter = callAdapter;
        }

        private RetrofitException toRetrofitException(b_2 call, final Throwable throwable) {
            // Only with debug config enabled, logs a string taken from the failed call. It does
            // not change the result.
            if (DebugConfig.INSTANCE.isEnabled()) {
                vj.a_2.d(call.a().k().toString());
            }

            // HTTP errors keep the response and a string read from it. IO failures become network
            // errors. Any other throwable, including runtime ones, becomes unexpectedError.
            if (throwable instanceof HttpException) {
                z_2 response = ((HttpException) throwable).b();
                return RetrofitException.Companion.httpError(response.g().i0().k().toString(), response, retrofit);
            }
            if (throwable instanceof IOException) {
                return RetrofitException.Companion.networkError((IOException) throwable);
            }

            return RetrofitException.Companion.unexpectedError(throwable);
        }

        private f_2 toFlowableError(b_2 call, final Throwable throwable) {
            return yd.b_2.s(toRetrofitException(call, throwable));
        }

        /**
         * Takes Object because the Single handler passes its argument untyped. A non-Throwable
         * argument fails the cast with ClassCastException.
         */
        private Object toSingleError(b_2 call, Object error) {
            return v_2.q(toRetrofitException(call, (Throwable) error));
        }

        private s_2 toMaybeError(b_2 call, Throwable throwable) {
            return p_2.B(toRetrofitException(call, throwable));
        }

        @Override
        public Type a() {
            return callAdapter.a();
        }

        @Override
        public Object b(final b_2 call) {
            Object result = callAdapter.b(call);
            // Only these three result types get error mapping. Any other result throws
            // RuntimeException each time a call is adapted.
            if (result instanceof yd.b_2) {
                return ((yd.b_2) result).x(throwable -> toFlowableError(call, throwable));
            }
            if (result instanceof v_2) {
                return ((v_2) result).C(o -> toSingleError(call, o));
            }
            if (result instanceof p_2) {
                return ((p_2) result).X((h_2<Throwable, s_2>) throwable -> toMaybeError(call, throwable));
            }
            throw new RuntimeException("Observable Type not supported");
        }
    }
}
