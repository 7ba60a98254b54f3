/*
 * Part of the working replacement for the travijuu number picker (com.travijuu.numberpicker),
 * which no registry here serves: told each new value of a NumberPicker and what changed it.
 */
package com.travijuu.numberpicker.library.Interface;

import com.travijuu.numberpicker.library.Enums.ActionEnum;

public interface ValueChangedListener {
    void valueChanged(int value, ActionEnum action);
}
