package agreements;

/**
 * Assigns the presenter provider, overwriting any value set before.
 */
public final class PresenterFieldSetters {
    public static void setPresenterProvider(AgreementsFragment instance, dagger.Lazy<AgreementsPresenter> presenterProvider) {
        instance.lazyPresenter = presenterProvider;
    }
}
