package agreements;

/**
 * HiltPresenterFragment casts E0() to this type. Any other type throws ClassCastException.
 */
public interface PresenterInjectable {
    void injectPresenter(AgreementsFragment fragment);
}
