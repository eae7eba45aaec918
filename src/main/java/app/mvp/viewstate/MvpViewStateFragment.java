package app.mvp.viewstate;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import app.error.ErrorHost;
import app.mvp.MvpFragment;
import com.elnetec.R;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.lce.LceAnimator;
import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView;
import com.hannesdorfmann.mosby3.mvp.viewstate.lce.LceViewState;

/**
 * AndroidX fragment of a loading-content-error screen that keeps what it shows in a view state.
 * Its layout holds the views R.id.loadingView, R.id.contentView (CV) and R.id.errorView (an
 * ErrorHost such as ErrorView, or a TextView; a click on it loads again). On the first start it loads its data; on each later start
 * (back from the back stack or the background) the view state is applied to the view instead.
 */
public abstract class MvpViewStateFragment<
        CV extends View, M, V extends MvpLceView<M>, P extends MvpPresenter<V>>
    extends MvpFragment<V, P> implements MvpLceView<M> {
  protected View loadingView;
  protected CV contentView;
  protected View errorView;
  protected LceViewState<M, V> viewState;
  private boolean restoringViewState;
  /** Set once the fragment has stopped: from then on a start applies the view state. */
  private boolean applyViewState;

  /** Creates the view state once, in onCreate. */
  public abstract LceViewState<M, V> createViewState();

  /** The data shown now, kept by the view state when the content is shown. */
  public abstract M getData();

  /** The text shown for a failed load (in the error view, or as a toast on pull-to-refresh). */
  protected abstract String getErrorMessage(Throwable e, boolean pullToRefresh);

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (viewState == null) {
      viewState = createViewState();
      if (viewState == null) {
        throw new NullPointerException("ViewState returned from createViewState() is null");
      }
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    loadingView = view.findViewById(R.id.loadingView);
    contentView = view.findViewById(R.id.contentView);
    errorView = view.findViewById(R.id.errorView);
    if (loadingView == null || contentView == null || errorView == null) {
      throw new NullPointerException(
          "The layout needs views with the ids R.id.loadingView, R.id.contentView and R.id.errorView");
    }
    errorView.setOnClickListener(v -> onErrorViewClicked());
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void onStart() {
    super.onStart();
    if (applyViewState) {
      restoringViewState = true;
      viewState.apply(getMvpView(), true);
      restoringViewState = false;
      onViewStateInstanceRestored(true);
    } else {
      onNewViewStateInstance();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    applyViewState = true;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    loadingView = null;
    contentView = null;
    errorView = null;
  }

  /** No view state to apply yet: loads the data. */
  public void onNewViewStateInstance() {
    loadData(false);
  }

  public void onViewStateInstanceRestored(boolean instanceStateRetained) {}

  public boolean isRestoringViewState() {
    return restoringViewState;
  }

  public LceViewState<M, V> getViewState() {
    return viewState;
  }

  protected void onErrorViewClicked() {
    loadData(false);
  }

  @Override
  public void showLoading(boolean pullToRefresh) {
    // A pull-to-refresh keeps the content on screen; its own indicator shows the loading.
    if (!pullToRefresh) {
      animateLoadingViewIn();
    }
    viewState.setStateShowLoading(pullToRefresh);
  }

  @Override
  public void showContent() {
    animateContentViewIn();
    viewState.setStateShowContent(getData());
  }

  /** Shows the content view, hiding loading and error (as Mosby's LCE fragment does). */
  protected void animateContentViewIn() {
    LceAnimator.showContent(loadingView, contentView, errorView);
  }

  @Override
  public void showError(Throwable e, boolean pullToRefresh) {
    String errorMsg = getErrorMessage(e, pullToRefresh);
    if (pullToRefresh) {
      showLightError(errorMsg);
    } else {
      if (errorView instanceof ErrorHost) {
        ((ErrorHost) errorView).setErrorText(errorMsg);
      } else if (errorView instanceof TextView) {
        ((TextView) errorView).setText(errorMsg);
      }
      animateErrorViewIn();
    }
    viewState.setStateShowError(e, pullToRefresh);
  }

  /** Shows the loading view (Mosby's animation); a subclass may show it its own way. */
  protected void animateLoadingViewIn() {
    LceAnimator.showLoading(loadingView, contentView, errorView);
  }

  /** Shows the error view (Mosby's animation); a subclass may show it its own way. */
  protected void animateErrorViewIn() {
    LceAnimator.showErrorView(loadingView, contentView, errorView);
  }

  /** A failed pull-to-refresh: a toast, the content stays. Not repeated when the state is applied. */
  protected void showLightError(String msg) {
    if (restoringViewState || getActivity() == null) {
      return;
    }
    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
  }
}
