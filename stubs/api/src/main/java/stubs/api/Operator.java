// Part of the API stand-in (see ApiServer): the mobile operator's OAuth sign-in service, which
// can't be had here, as a plain stand-in. GET oauth/authorize (the page the app's operator sign-in
// screen opens; the app's setting app.p4Url points at it) knows the subscriber by the network the
// request comes from, as the operator does, and redirects to redirect_uri with a one-time code and
// the state it was given. The API's AuthenticateWithPlay command takes that code once and signs
// the subscriber's account in. Nothing here is the operator's code.
package stubs.api;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class Operator {
    private final ApiServer server;
    /** One-time code -> the subscriber it was issued to (the address the request came from). */
    private final Map<String, String> codes = new HashMap<>();
    /** Subscriber -> the account made at their first sign-in. */
    private final Map<String, Accounts.Account> subscribers = new HashMap<>();
    /** Whether the subscribers' operator plans still include the audiobooks. */
    private boolean subscriptionsActive = true;

    Operator(ApiServer server) {
        this.server = server;
    }

    /** A redirect with code and state, or with error=invalid_request for a request it can't serve. */
    Object authorize(Exchange ex) {
        String redirectUri = ex.query("redirect_uri");
        if (redirectUri == null) throw new ApiError(400, "redirect_uri missing");
        String answer;
        if (!"code".equals(ex.query("response_type")) || ex.query("client_id") == null) {
            answer = "error=invalid_request";
        } else {
            String code = UUID.randomUUID().toString();
            synchronized (this) {
                codes.put(code, ex.remoteAddress());
            }
            answer = "code=" + code;
        }
        String state = ex.query("state");
        if (state != null) answer += "&state=" + URLEncoder.encode(state, StandardCharsets.UTF_8);
        return new ApiServer.Redirect(redirectUri + (redirectUri.contains("?") ? "&" : "?") + answer);
    }

    /** For tests: the subscribers' operator plans no longer include the audiobooks. */
    synchronized void endSubscriptions() {
        subscriptionsActive = false;
    }

    /**
     * The account of the code's subscriber (made in the default catalog at the first sign-in); 422
     * for an unknown or used code, 401 when the subscriber's plan has no audiobooks.
     */
    synchronized Accounts.Account signIn(String code) {
        String subscriber = codes.remove(code);
        if (subscriber == null) throw ApiError.invalid("authorization_token", "INVALID");
        if (!subscriptionsActive) throw new ApiError(401, "No active operator subscription");
        return subscribers.computeIfAbsent(subscriber, s -> {
            Accounts.Account account = server.accounts.create(server.catalogue.default_catalog);
            account.anonymous = false;
            return account;
        });
    }
}
