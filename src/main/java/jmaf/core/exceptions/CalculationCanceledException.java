package jmaf.core.exceptions;

/** Wyjątek wyrzucany po anulowaniu obliczeń.
 */
public class CalculationCanceledException extends RuntimeException {

}
