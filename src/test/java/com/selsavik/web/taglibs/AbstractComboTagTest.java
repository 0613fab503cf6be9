/*
 * Checks the HTML select that AbstractComboTag writes from an AbstractMasterViewBean. RowsBean
 * serves a fixed String table through a row cursor, and TipoTag reads each option's value and
 * label from the row that cursor is on. render runs doStartTag on a MockPageContext, checks that
 * the bean was closed, and strips carriage returns so the expected strings can use "\n" alone.
 */
package com.selsavik.web.taglibs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;

import com.selsavik.patterns.dao.AbstractMasterViewBean;

public class AbstractComboTagTest {

    static class RowsBean implements AbstractMasterViewBean {
        String[][] rows;
        /**
         * -1 means before the first row; getNewValue would throw ArrayIndexOutOfBoundsException
         * until first() is called.
         */
        int row = -1;
        boolean closed;

        RowsBean(String[][] pRows) {
            rows = pRows;
        }
        public void execute() {
            row = -1;
        }
        public boolean first() {
            row = 0;
            // For an empty table this returns false and leaves row 0, which is out of range.
            return rows.length > 0;
        }
        public boolean next() {
            // Pre-increment: with two rows, first() gives row 0, then next() gives 1 (true) and
            // then 2 (false).
            return ++row < rows.length;
        }
        public void close() {
            // render asserts this flag, so the tag must close its bean after writing.
            closed = true;
        }
        public void setUsername(String username) {
        }
        public void setPassword(String password) {
        }
    }

    static class TipoTag extends AbstractComboTag {
        RowsBean bean;

        TipoTag(String[][] pRows) {
            bean = new RowsBean(pRows);
            setName("tipo");
        }
        public AbstractMasterViewBean getMasterView() {
            return bean;
        }
        public String getNewValue() {
            return bean.rows[bean.row][0];
        }
        public String getNewName() {
            return bean.rows[bean.row][1];
        }
    }

    /**
     * The second label holds &, < and >, so the tests see them escaped as &amp;, &lt; and &gt;.
     */
    private static final String[][] ROWS = { { "1", "Uno" }, { "2", "Dos & <tres>" } };

    private String render(TipoTag pTag) throws Exception {
        MockPageContext page_ = new MockPageContext();
        pTag.setPageContext(page_);
        pTag.doStartTag();
        // Flushes the page writer so its output is in the mock response before it is read.
        page_.getOut().flush();
        assertTrue(pTag.bean.closed);
        return ((MockHttpServletResponse) page_.getResponse()).getContentAsString().replace("\r", "");
    }

    @Test
    public void rendersRowsWithExtraOptions() throws Exception {
        TipoTag tag_ = new TipoTag(ROWS);
        tag_.setNothing(true);
        tag_.setNewElem(true);
        // The expected output still selects value 2 despite the spaces around it.
        tag_.setSelectionIndex(" 2 ");
        assertEquals("<select size='1' name='tipo'>\n"
            + "<option value='-2' >-- Seleccione una opción --</option>\n"
            + "<option value='%' >(Todos)</option>\n"
            + "<option value='1' >Uno</option>\n"
            + "<option value='2' selected>Dos &amp; &lt;tres&gt;</option>\n"
            + "<option value='-1' >Nuevo...</option>\n"
            + "</select>\n", render(tag_));
    }

    @Test
    public void rendersEmptyAndMultipleCases() throws Exception {
        TipoTag tag_ = new TipoTag(new String[0][]);
        // A table with no rows gives a single "-3" "Vacío" option.
        assertEquals("<select size='1' name='tipo'>\n<option value='-3' >Vacío</option>\n</select>\n", render(tag_));

        tag_ = new TipoTag(ROWS);
        tag_.setAll(false);
        tag_.setMultiple(true);
        tag_.setOnChange("enviar()");
        // With multiple set, the comma list "1,2" marks both rows as selected.
        tag_.setSelectionIndex("1,2");
        assertEquals("<select size='1' name='tipo' onchange=\"enviar()\" multiple>\n"
            + "<option value='1' selected>Uno</option>\n"
            + "<option value='2' selected>Dos &amp; &lt;tres&gt;</option>\n"
            + "</select>\n", render(tag_));
    }
}
