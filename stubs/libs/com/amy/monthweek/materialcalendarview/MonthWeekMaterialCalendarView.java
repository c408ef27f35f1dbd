// Stand-in for the month/week calendar library (com.amy.monthweek.materialcalendarview): a small
// working replacement written from the app's calls. It drives the two real
// prolificinteractive MaterialCalendarViews that the app's layouts put beside it
// (calendarView_week_mode shown in week mode, calendarView_month_mode in month mode), so the
// decorators the app adds to those calendars stay in place; it keeps their date, page and
// selection colour in step and reports selections, page changes and mode changes.
package com.amy.monthweek.materialcalendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

public class MonthWeekMaterialCalendarView extends FrameLayout {

    public enum Mode { MONTH, WEEK }

    public interface SlideModeChangeListener {
        void modeChange(Mode mode);
    }

    public interface SlideDateSelectedlistener {
        void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected);
    }

    public interface SlideOnMonthChangedListener {
        void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
    }

    private MaterialCalendarView weekView;
    private MaterialCalendarView monthView;
    private Mode mode = Mode.MONTH;
    private SlideModeChangeListener modeChangeListener;
    private SlideDateSelectedlistener dateSelectedListener;
    private SlideOnMonthChangedListener monthChangedListener;

    public MonthWeekMaterialCalendarView(Context context) {
        super(context);
    }

    public MonthWeekMaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Finds the two calendars beside this view (once) and wires them up. */
    private MaterialCalendarView[] calendars() {
        if (weekView == null && monthView == null) {
            View root = getParent() instanceof View ? (View) getParent() : this;
            weekView = root.findViewById(idOf("calendarView_week_mode"));
            monthView = root.findViewById(idOf("calendarView_month_mode"));
            if (weekView != null) {
                weekView.state().edit().setCalendarDisplayMode(CalendarMode.WEEKS).commit();
                listen(weekView);
            }
            if (monthView != null) {
                monthView.state().edit().setCalendarDisplayMode(CalendarMode.MONTHS).commit();
                listen(monthView);
            }
        }
        if (weekView == null || monthView == null) {
            return weekView != null ? new MaterialCalendarView[]{weekView}
                    : monthView != null ? new MaterialCalendarView[]{monthView} : new MaterialCalendarView[0];
        }
        return new MaterialCalendarView[]{weekView, monthView};
    }

    private int idOf(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    private void listen(final MaterialCalendarView view) {
        view.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                MaterialCalendarView other = widget == weekView ? monthView : weekView;
                if (other != null && selected) {
                    other.setSelectedDate(date);
                    other.setCurrentDate(date);
                }
                if (dateSelectedListener != null) {
                    dateSelectedListener.onDateSelected(widget, date, selected);
                }
            }
        });
        view.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                boolean shown = (mode == Mode.WEEK) == (widget == weekView);
                if (shown && monthChangedListener != null) {
                    monthChangedListener.onMonthChanged(widget, date);
                }
            }
        });
    }

    public void setMode(Mode mode) {
        calendars();
        boolean changed = this.mode != mode;
        this.mode = mode;
        if (weekView != null) {
            weekView.setVisibility(mode == Mode.WEEK ? VISIBLE : GONE);
        }
        if (monthView != null) {
            monthView.setVisibility(mode == Mode.MONTH ? VISIBLE : GONE);
        }
        if (changed && modeChangeListener != null) {
            modeChangeListener.modeChange(mode);
        }
    }

    public void setSelectedDate(CalendarDay date) {
        for (MaterialCalendarView view : calendars()) {
            view.setSelectedDate(date);
        }
    }

    public void setCurrentDate(CalendarDay date) {
        for (MaterialCalendarView view : calendars()) {
            view.setCurrentDate(date);
        }
    }

    public void setSelectionColor(int color) {
        for (MaterialCalendarView view : calendars()) {
            view.setSelectionColor(color);
        }
    }

    public void setAllowClickDaysOutsideCurrentMonth(boolean enabled) {
        for (MaterialCalendarView view : calendars()) {
            view.setAllowClickDaysOutsideCurrentMonth(enabled);
        }
    }

    /** Whether the calendars show days of the months around the current one. */
    public boolean getShowOtherDates() {
        MaterialCalendarView[] views = calendars();
        return views.length > 0 && views[0].getShowOtherDates() != MaterialCalendarView.SHOW_NONE;
    }

    public State state() {
        return new State();
    }

    public class State {
        public StateBuilder edit() {
            return new StateBuilder();
        }
    }

    /** Collects the listeners and sets them all on commit(). */
    public class StateBuilder {
        private SlideModeChangeListener modeListener = modeChangeListener;
        private SlideDateSelectedlistener dateListener = dateSelectedListener;
        private SlideOnMonthChangedListener monthListener = monthChangedListener;

        public StateBuilder setSlideModeChangeListener(SlideModeChangeListener listener) {
            modeListener = listener;
            return this;
        }

        public StateBuilder setSlideDateSelectedlistener(SlideDateSelectedlistener listener) {
            dateListener = listener;
            return this;
        }

        public StateBuilder setSlideOnMonthChangedListener(SlideOnMonthChangedListener listener) {
            monthListener = listener;
            return this;
        }

        public void commit() {
            modeChangeListener = modeListener;
            dateSelectedListener = dateListener;
            monthChangedListener = monthListener;
            calendars();
        }
    }
}
