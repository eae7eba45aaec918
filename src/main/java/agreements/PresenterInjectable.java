package agreements;

/**
 * HiltPresenterFragment casts generatedComponent() to this type. Any other type throws ClassCastException.
 */
public interface PresenterInjectable {
    void injectPresenter(AgreementsFragment fragment);
}
