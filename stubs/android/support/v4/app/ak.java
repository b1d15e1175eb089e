// Stand-in for the support library's fragment pager adapter under its shrunk name: support-v4 r7
// serves the same class as FragmentStatePagerAdapter.
package android.support.v4.app;

public abstract class ak extends FragmentStatePagerAdapter {

    public ak(FragmentManager fm) {
        super(fm);
    }
}
