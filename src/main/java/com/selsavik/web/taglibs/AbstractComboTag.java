/*
 * JSP tag that writes an HTML select element whose options come from a master-view bean.
 * doStartTag gets the bean through createMasterView, executes it and walks its rows with first and
 * next, asking the subclass for each option's value and label through getNewValue and getNewName.
 * Tag attributes set the size, the name, onchange, multiple selection and the extra prompt, "all",
 * "empty" and "new" options. isOptionSelected marks the selected options by comparing them with
 * selectionIndex. The bean is closed after writing, also on failure.
 */
package com.selsavik.web.taglibs;

import com.selsavik.patterns.dao.AbstractMasterViewBean;

import java.sql.SQLException;
import java.util.StringTokenizer;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import org.ramm.jwaf.logger.LogWriter;

public abstract class AbstractComboTag extends TagSupport {

    protected AbstractMasterViewBean masterViewDBBean 	= null;

    private String name 								= "";

    private String height 								= "1";

    private boolean multiple							= false;

    private boolean all   								= true;

    private boolean newElem								= false;

    /**
     * With the default "?", an option is marked selected only if its own value is "?".
     */
    private String selectionIndex						= "?";

    private String filter								= "";

    private String onChange								= "";

    private boolean nothing								= false;

    public AbstractComboTag() {
        super();

    }

    public int doEndTag() throws JspException {
        return javax.servlet.jsp.tagext.Tag.EVAL_PAGE; 
    }
 	

    /** Value of the option for the current row. */
    public abstract String getNewValue() throws Exception;

    public abstract String getNewName() throws Exception;

    public abstract AbstractMasterViewBean getMasterView();  

	/**
	 * Creates the master view that supplies the options.
	 */    
    public AbstractMasterViewBean createMasterView(){
    	return getMasterView();
    }


    /** Provides the named option selected? 
     * 
     * @return <code>"selected"</code> or empty string
     */
    public String isOptionSelected(String newValue) throws Exception {
        // In single mode both sides are trimmed before they are compared, so " 5 " matches "5". A
        // null on either side gives an empty string.
        if (getMultiple()) {
            String selections = getSelectionIndex();
            // In multiple mode selectionIndex is a comma list. For "3,7", value "7" finds a
            // matching token and returns "selected", while "4" runs out of tokens and returns "".
            // Tokens are not trimmed, so "3, 7" does not match "7".
            StringTokenizer tokens = new StringTokenizer(selections, ",");
            String element;
            do {
                if (!tokens.hasMoreTokens())
                    return "";
                element = tokens.nextToken();
            } while (!element.equals(newValue));
            return "selected";
        } else if (
            newValue != null
                && selectionIndex != null
                && selectionIndex.trim().equals(newValue.trim()))
            return "selected";
        else
            return "";
    }
    
   /**
    * Hook that runs inside the lock on the bean and before execute, so a subclass can prepare
    * state for the query.
    */
   protected void initProperties(){}

    /**
     * Escapes the five characters that matter in HTML text and quoted attributes, so Tom & "Jo"
     * becomes Tom &amp; &quot;Jo&quot;. null gives an empty string.
     */
    private static String escapeHtml(String text) {
        if (text == null)
            return "";
        StringBuffer sb = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
    
    public int doStartTag() throws JspException {
        
        // By default this returns getMasterView. The returned object stays locked while it is
        // executed, read and closed, so tags that share one bean take turns.
        masterViewDBBean = createMasterView();
        
        synchronized(masterViewDBBean) {
		
        	initProperties();
        	
	        try {
	
				masterViewDBBean.execute();
		
				JspWriter out = this.pageContext.getOut();
		
				// Height and name go into single-quoted attributes. onChange is written in double
				// quotes, and only when it is not empty.
				out.println(
					"<select size='"
						+ getHeight()
						+ "' "
						+ "name='"
						+ getName()
						+ "'"
						+ ((getOnChange()).equals("")
							? ""
							: " onchange=\"" + getOnChange() + "\"")
						+ ((getMultiple())
							? " multiple"
							: "")
						+ ">");
		
				if (masterViewDBBean.first()) {
		
				if (getNothing())
				out.println(
					"<option value='-2' "
					+ this.isOptionSelected("-2")
					+ ">-- Seleccione una opción --</option>");

					if (getAll())
                    out.println(
					    "<option value='%' "
						+ this.isOptionSelected("%")
						+ ">(Todos)</option>");
                        
                    // A do-while loop, because first already stands on the first row; each pass
                    // reads the current row before next moves on.
                    do {
                            String newValue = this.getNewValue();
                            out.println(
                            "<option value='"
                            + escapeHtml(newValue)
                            + "' "
                            + this.isOptionSelected(newValue)
                            + ">"
                            + escapeHtml(this.getNewName())
                            + "</option>");
                    } while (masterViewDBBean.next());
                } else
                    if (!getNewElem())
                        out.println(
                        "<option value='-3' "
                        + this.isOptionSelected("-3")
                        + ">Vacío</option>");
                // Nuevo (value -1) is always written last when newElem is set, with or without
                // rows.
                if (getNewElem())
                    out.println(
                    "<option value='-1' "
                    + this.isOptionSelected("-1")
                    + ">Nuevo...</option>");
                    
                out.println("</select>");
        	} catch (Exception ex) {
				LogWriter.getLog().log(this, 2, "doStartTag: ex", ex);
				// The JspException carries only the message; the full exception is logged on the
				// line above.
				throw new JspException(ex.getMessage());
        	} finally {
	    		try {
					// close runs on every exit. Its SQLException is only logged, so it does not
					// replace an exception thrown in the body.
					masterViewDBBean.close();
	    		} catch (SQLException sqlEx) {
					LogWriter.getLog().log(this, 2, "doStartTag: Exc", sqlEx);
				}
        	}  
		}
        // SKIP_BODY: the tag's body is not evaluated, and doEndTag then lets the rest of the page
        // run.
        return javax.servlet.jsp.tagext.TagSupport.SKIP_BODY;
    }

    public String getHeight() {
        return height;
    }

    public String getName() {
        return name;
    }

    public void setHeight(String newHeight) {
        height = newHeight;
    }

    public void setName(String newName) {
        name = newName;
    }

    public boolean getAll() {
        return all;
    }

    public void setAll(boolean all) {
        this.all = all;
    }

    public String getSelectionIndex() {
        return selectionIndex;
    }
    
    public void setSelectionIndex(String selectionIndex) {
        this.selectionIndex = selectionIndex;
    }

    public boolean getNewElem() {
        return newElem;
    }

    public void setNewElem(boolean newElem) {
        this.newElem = newElem;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public String getOnChange() {
        return onChange;
    }

    public void setOnChange(String onChange) {
        this.onChange = onChange;
    }

    public boolean getNothing() {
        return nothing;
    }

    public void setNothing(boolean nothing) {

        this.nothing = nothing;
    }

    public boolean getMultiple() {

        return multiple;
    }

    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }
}
