package widget;

import com.elnetec.domain.feature.widget.WidgetProvider;

/**
 * BaseWidgetProvider casts the application component to this type to inject WidgetProvider.
 */
public interface WidgetProviderInjector {
  void injectWidgetProvider(WidgetProvider widgetProvider);
}
