// Stand-in for the support library's OnBackPressedDispatcher: runs the screen's default back action.
package androidx.activity;

public class OnBackPressedDispatcher {
    final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public void onBackPressed() {
        fallback.run();
    }
}
