/*
 * Static setter that stores an injected lazy AgreementsPresenter on an AgreementsFragment.
 */
package agreements;

public final class PresenterFieldSetters {
    public static void setLazyPresenter(AgreementsFragment instance, dagger.Lazy<AgreementsPresenter> lazyPresenter) {
        instance.lazyPresenter = lazyPresenter;
    }
}
