package listener;

import androidx.activity.contextaware.OnContextAvailableListener;

/** Called once an activity's context is available (before onCreate), e.g. to inject it. */
public interface ContextListener extends OnContextAvailableListener {}
