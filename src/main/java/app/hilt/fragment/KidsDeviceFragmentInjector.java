package app.hilt.fragment;

/**
 * The fragment component implements this; HiltBaseFragment casts its generated component to it to
 * fill a KidsDeviceFragment's fields.
 */
public interface KidsDeviceFragmentInjector {

    void injectKidsDeviceFragment(KidsDeviceFragment fragment);
}
