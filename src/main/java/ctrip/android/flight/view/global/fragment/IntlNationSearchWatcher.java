/*
 * Filters the nationality list of IntlNationListFragment as the user types. afterTextChanged
 * replaces the fragment's nations with search results for non-empty text, or restores
 * nationListOrgin when the text is cleared. It then shows either the list or the empty message,
 * never both.
 */
package ctrip.android.flight.view.global.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

class IntlNationSearchWatcher implements TextWatcher {
    final IntlNationListFragment fragment;

    IntlNationSearchWatcher(IntlNationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 0 is View.VISIBLE and 8 is View.GONE; the list starts visible and is hidden only when
        // the search returns nothing.
        int listVisibility = 0;
        if (s.toString().length() > 0) {
            this.fragment.nations = this.fragment.nationalityViewHelper.getResultNation(s.toString());
            TextView emptyView = this.fragment.emptyView;
            // For example, 3 matches give the message 8 and the list 0, while 0 matches give the
            // message 0 and the list 8.
            int emptyVisibility = this.fragment.nations.size() > 0 ? 8 : 0;
            emptyView.setVisibility(emptyVisibility);
            ListView listView = this.fragment.listView;
            if (this.fragment.nations.size() <= 0) {
                listVisibility = 8;
            }
            listView.setVisibility(listVisibility);
            return;
        }
        // Clearing the text puts back the full list held in nationListOrgin, assigned by reference
        // rather than copied.
        this.fragment.nations = this.fragment.nationListOrgin;
        this.fragment.emptyView.setVisibility(View.GONE);
        this.fragment.listView.setVisibility(View.VISIBLE);
    }
}
