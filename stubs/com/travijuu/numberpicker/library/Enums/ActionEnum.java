/*
 * Part of the working replacement for the travijuu number picker (com.travijuu.numberpicker),
 * which no registry here serves: what changed the picker's value.
 */
package com.travijuu.numberpicker.library.Enums;

public enum ActionEnum {
    INCREMENT, DECREMENT
}
