/*
 * Declares an empty class in the same package, with no members or behavior.
 */
package com.TalteVo;

public class DataBindingInfo {
}
