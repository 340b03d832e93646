/*
 * Holds a name and a description, both empty, and a due date that stays null until set.
 */
package app.ui.setup;

import java.util.Calendar;

public class Reminder {
    public String name = "";
    public String description = "";
    public Calendar dueDate = null;
}
