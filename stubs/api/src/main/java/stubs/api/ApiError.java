// Part of the API stand-in (see ApiServer): an error answer in the shape of the app's
// ApiVndErrorResponse ("message", optional "catalogs", embedded "app:error" with property/code).
package stubs.api;

import java.util.List;

final class ApiError extends RuntimeException {
    final int status;
    private final String property;
    private final String code;
    private List<?> catalogs;

    ApiError(int status, String message) {
        this(status, message, null, null);
    }

    private ApiError(int status, String message, String property, String code) {
        super(message);
        this.status = status;
        this.property = property;
        this.code = code;
    }

    /** 422 for one field of a command, e.g. ("email", "ALREADY_EXISTS"). */
    static ApiError invalid(String property, String code) {
        return new ApiError(422, "Validation failed", property, code);
    }

    ApiError withCatalogs(List<?> catalogs) {
        this.catalogs = catalogs;
        return this;
    }

    Hal body() {
        Hal body = new Hal().put("message", getMessage()).put("catalogs", catalogs);
        if (code != null) body.embed("app:error", List.of(new Hal().put("property", property).put("code", code)));
        return body;
    }
}
