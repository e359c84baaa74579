package app.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.pelsalin.anik.R;

/**
 * Refills a second spinner each time the first one changes, so the second spinner's choices depend
 * on the first selection.
 */
public final class ScheduleTypeSelectListener implements AdapterView.OnItemSelectedListener {
  public ScheduleTypeSelectListener(ScheduleEditFragment fragment, Spinner targetSpinner) {
    this.fragment = fragment;
    this.targetSpinner = targetSpinner;
  }

  @Override
  public final void onItemSelected(AdapterView<?> parent, View view, int position, long rowId) {
    // Position 0 loads Stype1, and every other position loads Stype2. The new adapter replaces all
    // of targetSpinner's items.
    ArrayAdapter<CharSequence> adapter =
        ArrayAdapter.createFromResource(
            fragment.requireContext(),
            position == 0
                ? R.array.Stype1
                : R.array.Stype2,
            android.R.layout.simple_spinner_item);

    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    // A new adapter resets the selection, so the position set before (an edited schedule's stored
    // paramId, set while targetSpinner had no adapter yet) is put back when the new list has it.
    int position2 = targetSpinner.getSelectedItemPosition();
    targetSpinner.setAdapter(adapter);
    if (position2 >= 0 && position2 < adapter.getCount()) targetSpinner.setSelection(position2);
  }

  @Override
  public final void onNothingSelected(AdapterView<?> parent) {}

  public final ScheduleEditFragment fragment;

  public final Spinner targetSpinner;
}
