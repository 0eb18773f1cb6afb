/*
 * Implements IEvent to carry one AppTheme.ThemeMode value, fixed at construction because the field
 * is final; toString renders it as ThemeChangedEvent{mTheme=...} using the mode's own string form.
 */
package com.gallador.mobile.topnews.mil.common.event;

import com.gallador.mobile.topnews.mil.theme.AppTheme;

public class ThemeChangedEvent implements IEvent {

    private final AppTheme.ThemeMode mTheme;

    public ThemeChangedEvent(AppTheme.ThemeMode theme) {
        mTheme = theme;
    }

    public AppTheme.ThemeMode getTheme() {
        return mTheme;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ThemeChangedEvent{");
        sb.append("mTheme=").append(mTheme);
        sb.append('}');
        return sb.toString();
    }
   
}
