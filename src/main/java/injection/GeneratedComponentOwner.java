package injection;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * An Android entry point (application, activity, fragment, service, view) that owns a generated
 * Hilt component; Hilt's component managers look their parent up through this type.
 */
public interface GeneratedComponentOwner extends GeneratedComponentManager<Object> {}
