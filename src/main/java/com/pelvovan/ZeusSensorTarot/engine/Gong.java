/*
 * Declares an empty public class with no fields or methods.
 */
package com.pelvovan.ZeusSensorTarot.engine;

public class Gong {
}
