// Stand-in for AndroidX Fragment: a view-owning part of an activity, attached and laid out by a FragmentManager.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentManager host;
    String tag;
    private View view;
    private FragmentManager childManager;

    public Fragment() {
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onDestroyView() {
    }

    public final Activity getActivity() {
        return host == null ? null : host.activity;
    }

    public final Activity requireActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final Fragment getParentFragment() {
        return host == null ? null : host.parent;
    }

    public View getView() {
        return view;
    }

    public final FragmentManager getChildFragmentManager() {
        if (childManager == null) {
            childManager = new FragmentManager(requireActivity(), this);
        }
        return childManager;
    }

    void performCreateView(ViewGroup container) {
        View created = onCreateView(LayoutInflater.from(host.activity), container, null);
        if (created == null) {
            return;
        }
        view = created;
        if (container != null) {
            container.addView(created);
        }
        onViewCreated(created, null);
    }

    /**
     * Only onDestroyView runs here, while AndroidX also calls onDestroy and onDetach when it tears
     * down a removed fragment.
     */
    void performDestroyView() {
        if (childManager != null) {
            childManager.dispatchDestroy();
        }
        if (view != null) {
            onDestroyView();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view = null;
        }
    }
}
