package ctrip.android.flight.view.global.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ListView;
import android.widget.TextView;

class IntlNationListFragment$1 implements TextWatcher {
    final IntlNationListFragment this$0;

    IntlNationListFragment$1(IntlNationListFragment intlNationListFragment) {
        this.this$0 = intlNationListFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * A non-empty query filters the list. Clearing the query restores the full original list.
     */
    @Override
    public void afterTextChanged(Editable s) {
        int i = 0;
        if (s.toString().length() > 0) {
            this.this$0.nations = this.this$0.nationalityViewHelper.getResultNation(s.toString());
            TextView emptyView = this.this$0.emptyView;
            // With zero matches, the empty message is shown and the list hidden. For example, a
            // query matching no nation shows only the message.
            int emptyVisibility = this.this$0.nations.size() > 0 ? 8 : 0;
            emptyView.setVisibility(emptyVisibility);
            ListView listView = this.this$0.listView;
            if (this.this$0.nations.size() <= 0) {
                i = 8;
            }
            listView.setVisibility(i);
            return;
        }
        // An empty query always shows the list and hides the message.
        this.this$0.nations = this.this$0.nationListOrgin;
        this.this$0.emptyView.setVisibility(8);
        this.this$0.listView.setVisibility(0);
    }
}
