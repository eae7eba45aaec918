package activatesubscription;

/**
 * SwipeRefreshHiltFragment casts its component to this type before injecting
 * ActivateSubscriptionFragment.
 */
public interface AuthApiService {
    void injectFragment(ActivateSubscriptionFragment fragment);
}
