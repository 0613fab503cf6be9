/*
 * Checks the running totals that TotalizadorMasterViewBean keeps, integer and decimal, each kept
 * apart by name.
 */
package com.selsavik.patterns.dao;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TotalizadorMasterViewBeanTest {

    /**
     * Stubs out the abstract data methods so that only the totals are exercised.
     */
    static class VentasBean extends TotalizadorMasterViewBean {
        public void close() {
        }
        public boolean next() {
            return false;
        }
        public boolean first() {
            return false;
        }
        public void execute() {
        }
        public void setUsername(String username) {
        }
        public void setPassword(String password) {
        }
    }

    @Test
    public void keepsTotalsByName() {
        VentasBean bean_ = new VentasBean();
        // incTotalizador returns the text it was given unchanged, yet the padded 12 still counts
        // toward the total.
        assertEquals(" 12 ", bean_.incTotalizador("cantidad", " 12 "));
        bean_.incTotalizador("cantidad", "30");
        bean_.incTotalizador("cantidad", "");
        // Empty, null and non-numeric text add nothing, so the integer total stays 12 + 30 = 42.
        bean_.incTotalizador("cantidad", null);
        assertEquals("abc", bean_.incTotalizador("cantidad", "abc"));
        bean_.incDoubleTotalizador("monto", "2.5");
        bean_.incDoubleTotalizador("monto", "1.25");
        // Text that is not a number is skipped, leaving 2.5 + 1.25 = 3.75.
        bean_.incDoubleTotalizador("monto", "x");
        assertEquals(42, bean_.getTotalValue("cantidad"));
        assertEquals("42", bean_.getTotalValueStr("cantidad"));
        assertEquals(3.75, bean_.getDoubleTotalValue("monto"), 0);
        // clear resets the totals, so both names read zero afterwards.
        bean_.clear();
        assertEquals(0, bean_.getTotalValue("cantidad"));
        assertEquals(0, bean_.getDoubleTotalValue("monto"), 0);
    }
}
