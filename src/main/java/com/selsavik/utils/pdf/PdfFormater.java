/*
 * Builds PDF documents with the com.lowagie (iText) API around one Document, rendered either into
 * an in-memory buffer or into a file chosen at construction. Callers construct, may set metadata,
 * margins and footer, call open(), add paragraphs and tables, call close(), then read the bytes
 * through writeTo or size. Tables are built in steps on the shared tab field: an addTable call
 * starts one, addHeader and the addRow overloads append cells, and closeTable adds it to the
 * document and clears it. Rows therefore need an open table.
 */
package com.selsavik.utils.pdf;

import com.selsavik.utils.NumberFormater;
import com.selsavik.utils.locator.ResourceLocator;
import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.HeaderFooter;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class PdfFormater {

    /**
     * Document that every add method writes into; init replaces it.
     */
    Document doc;

   
    PdfWriter docWriter = null;

    /**
     * Holds the rendered PDF bytes used by writeTo, size and reset; only the two buffer
     * constructors create it.
     */
    ByteArrayOutputStream baosPDF ;
    PdfPTable tab;
    /**
     * -1 means unset; getBorderTable turns it into Rectangle.NO_BORDER, and closeTable resets it,
     * so each table starts borderless unless setBorderTable is called.
     */
    int borderTable = -1;
    Font headerFont;
    Font cellsFont;
    Font textFont;
    Font titleFont;

    
    /**
     * Any value other than LANDSCAPE_ORIENTATION gives portrait in init.
     */
    public static int PORTRAIT_ORIENTATION = 0; 
    public static int LANDSCAPE_ORIENTATION = 1; 
   
    public static String LOGO_PATH;

	public static String HEADER_TITLE = "HOMECENTER";

	/**
	 * Static and not final, so reassigning one changes the fonts that init copies into later
	 * instances.
	 */
	public static Font TITLE1_FONT = FontFactory.getFont(
			FontFactory.HELVETICA, 14, Font.BOLD, new Color(0, 0, 0));

	public static Font TITLE2_FONT = FontFactory.getFont(
			FontFactory.HELVETICA, 12, Font.BOLD, new Color(0, 0, 0));

	public static Font TITLE3_FONT = FontFactory.getFont(
			FontFactory.HELVETICA, 10, Font.BOLD, new Color(0, 0, 0));
	
	public static Font TITLE4_FONT = FontFactory.getFont(
			FontFactory.HELVETICA, 8, Font.BOLD, new Color(0, 0, 0));
	
	public static Font TITLE5_FONT = FontFactory.getFont(
			FontFactory.HELVETICA, 6, Font.BOLD, new Color(0, 0, 0));
	
	public static Font TEXT_FONT = FontFactory.getFont(
			FontFactory.COURIER, 8, Font.NORMAL, new Color(0, 0, 0));
	
	public static Font COURIER_6_FONT = FontFactory.getFont(
			FontFactory.COURIER , 6, Font.NORMAL, new Color(0, 0, 0));
	
	public static Font COURIER_7_FONT = FontFactory.getFont(
			FontFactory.COURIER , 7, Font.NORMAL, new Color(0, 0, 0));
	
	public static Font NORMAL_FONT = FontFactory.getFont(
			FontFactory.HELVETICA, 8, Font.NORMAL, new Color(0, 0, 0));
	
	public static Font CELL_FONT = FontFactory.getFont(
			FontFactory.HELVETICA, 8,
			Font.NORMAL, new Color(0, 0, 0));
	
	public static Font SMALL_FONT = FontFactory.getFont(FontFactory.HELVETICA,
			6, Font.NORMAL, new Color(0, 0, 0));

    /**
     * Portrait letter page with the writer bound to the in-memory buffer.
     */
    public PdfFormater() throws Exception {
    	
        init(PORTRAIT_ORIENTATION);
        baosPDF = new ByteArrayOutputStream();
		docWriter = PdfWriter.getInstance(doc, baosPDF);
	    doc.setPageSize(PageSize.LETTER);
    }
    
    
    public PdfFormater(int pOrientation) throws Exception {
    	init(pOrientation);
    	baosPDF = new ByteArrayOutputStream();
    	
		docWriter = PdfWriter.getInstance(doc, baosPDF);
	    
    }
    
    /**
     * Binds the writer to a file instead of the buffer; docWriter stays null, which close() allows
     * for.
     */
    public PdfFormater(String filename) throws Exception {
    	
        init(PORTRAIT_ORIENTATION);
        
		 writeToFile(filename);
		
		
    }
    
   
   
	public void open(){
		doc.open();
	}
	
	public static void setLogoPath(String path){
		LOGO_PATH = path;
	}
    

    /**
     * Letter page, rotated for landscape, with 20pt margins on each side; instance fonts are
     * header 8pt bold, cells 6pt, text 8pt and title 14pt bold.
     */
    private void init(int pOrientation){
    	
    	if(pOrientation == LANDSCAPE_ORIENTATION){
    		doc = new Document(PageSize.LETTER.rotate(), 20f, 20f, 20f, 20f);
    	} else {
    		doc = new Document(PageSize.LETTER , 20f, 20f, 20f, 20f);
    	
    	}
    	
    	headerFont = TITLE4_FONT;	
		    	
    	cellsFont = SMALL_FONT;	
    	textFont = NORMAL_FONT;	
    	titleFont = TITLE1_FONT;	
    }
    
    public void setMargins(float marginLeft, float marginRight, float marginTop, float marginBottom){
    	
    	doc.setMargins(marginLeft, marginRight, marginTop, marginBottom);
    	
    }
   
    
    /**
     * The buffer holds a complete PDF only after close() has finished the document.
     */
    public void writeTo(OutputStream out) throws Exception {
       
        baosPDF.writeTo(out);
        out.flush();
        
    }
    
    /**
     * The writer returned here is not stored in docWriter.
     */
    public void writeToFile(String filename) throws Exception {
       
    	PdfWriter.getInstance(doc, new FileOutputStream(filename));
        
        
    }
    
    
    public int size(){
        return baosPDF.size();
    }

    public void setConfig(String author , String creator ,  String title,   String keywords ){
    	  doc.addAuthor(author);
    	  // Stamps the current time as creation date.
    	  doc.addCreationDate();
    	  doc.addProducer();
    	  doc.addCreator(creator);
    	  doc.addTitle(title);
    	  doc.addKeywords(keywords);
      
    }
    


    public void newPage() throws Exception {
      doc.newPage();
    }


    public void addParagraph(String parag)
            throws Exception {

     
        doc.add(new Paragraph(parag, textFont));

    }
    
    

	public void addParagraph(String parag, Font font) throws Exception {

		doc.add(new Paragraph(parag, font));

	}


    /**
     * Two columns sized 30:70 at full width with border 1. The first cell is encoded as
     * "path,scale", which addRow reads as an image; e.g. "img/logo.gif" and 50 give
     * "img/logo.gif,50", shown at 50%. The title uses titleFont through key "1". addTable replaces
     * any table still open.
     */
    public void addHeaderTitle(String title,  String imagePath, int scale)  throws Exception{
		Vector columns = null;
		int widths[] = { 30, 70 };
		addTable(2, widths, 100);
		setBorderTable(1);
		columns = new Vector();
		columns.addElement(new StringBuffer()
				.append(imagePath).append(",").append(scale)
				.toString());
		columns.addElement(title);

        Hashtable fonts_ = new Hashtable();
        fonts_.put("1", titleFont);

        addRow(columns, fonts_);
		closeTable();
	}
    public void addTitle(String parag)
            throws Exception {
		
		Paragraph p = new Paragraph(parag, titleFont);

		p.setAlignment(Element.ALIGN_CENTER);

		doc.add(p);
    }


    /**
     * Header cells use headerFont; setHeaderRows(1) makes the first row repeat at the top of each
     * page the table spans. Elements must be Strings, or the cast fails.
     */
    protected void addHeader(Vector columns){
    	
		tab.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
		for (Enumeration e = columns.elements(); e.hasMoreElements();) {
			
			PdfPCell cell_ = new PdfPCell(new Phrase((String)e.nextElement(), headerFont));
			tab.addCell(cell_);
			
		}
   
	       
		 tab.setHeaderRows(1);
		tab.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
    }
    
    /**
     * Column count comes from the header size, with equal widths.
     */
    public void addTable(Vector columns)
    throws Exception {
        
    	addTable(columns.size());
        addHeader(columns);
    
    }
    
    
    public void addTable(Vector columns, int widths[], int widthPercentage)  
    throws Exception {
    	addTable(columns.size(), widths, widthPercentage);
    	addHeader(columns);
    }
    
    /**
     * widths are relative and must have columnSize entries, or setWidths throws; widthPercentage
     * is the share of the available page width.
     */
    public void addTable(int columnSize, int widths[], int widthPercentage)  
    throws Exception {
    	addTable(columnSize);
    	
    	tab.setWidthPercentage(widthPercentage);
    	tab.setWidths(widths);
    }
    
    public void addTable(int columnSize)  
    throws Exception {
    
        // PdfPTable fills cells left to right and starts a new row after every columnSize cells.
        tab = new PdfPTable(columnSize);
        tab.getDefaultCell().setPadding(3);
       
    }
    
    public void setBorderTable(int border) {
    	borderTable = border;
    	
    }
    
    public void addRow(Vector row) {
    	
   
		for (Enumeration e = row.elements(); e.hasMoreElements();) {
	         PdfPCell cell_ = new PdfPCell(new Phrase((String)e.nextElement(),cellsFont));
	         
	         cell_.setBorderWidth(getBorderTable());
	         
	         tab.addCell(cell_);
		}
    
    }
    /**
     * Maps every position to the same font and delegates, so image detection still applies; e.g. 3
     * elements give keys "0", "1" and "2".
     */
    public void addRow(Vector row, Font font) throws Exception{
		int i = 0;
		Hashtable fonts_ = new Hashtable();

		for (Enumeration e = row.elements(); e.hasMoreElements();) {

			fonts_.put(new StringBuffer().append("").append(i++).toString(),
					font);
			e.nextElement();
		}
		addRow(row, fonts_);

	}
    
    /**
	 * 
	 * @param row
	 * @param fonts
	 *            contedrá una referencia posicional a la fuente a utilizar por
	 *            celda. ejemp: si fonts contiene fonts.put("3", matandoUrl);
	 *            significa que el elemento en el 3er index de row tendrá la
	 *            asociáción matandoUrl.
	 */
    public void addRow(Vector row, Hashtable fonts) throws Exception{
    	// Cell position, looked up in fonts as a decimal string key.
    	int i = 0;
			 for (Enumeration e = row.elements(); e.hasMoreElements();) {
			 	PdfPCell cell_ = null;
			 	 String elem_ = (String)e.nextElement();
				 
				 // Any element containing ".gif" or ".jpg" is treated as an image reference; other
				 // text uses the font for its position, or cellsFont when none is mapped.
				 if(elem_.indexOf(".gif") == -1 && elem_.indexOf(".jpg") == -1){
					 Font f_ =  (Font)fonts.get(new StringBuffer().append("").append(i).toString()); 
					 if(f_ == null){
						 f_ = cellsFont;
					 }
			         cell_ = new PdfPCell(new Phrase(elem_,f_));
				 } else {
					 
					 String path_ = elem_;
					 String strScale_ = "";
					 int scale_ = 100;
					 
					 // The scale follows the first comma; e.g. "a.jpg,40" gives path "a.jpg" and
					 // 40%. With no comma, or a NumberFormatException, it is 100.
					 if(elem_.indexOf(",") != -1){
						 path_ = elem_.substring(0, elem_.indexOf(","));
						 
						 strScale_ = elem_.substring(elem_.indexOf(",") +1 , elem_.length());
						 try {
							scale_ = NumberFormater.intValue(strScale_);
						} catch (NumberFormatException nex) {
							scale_ =100; 
						}
						 
					 }
					
					 // If the resource is not found, the raw string, scale included, is printed as
					 // text in cellsFont.
					 URL url_ = ResourceLocator.getResource(path_);
			    	  
					 if(url_ != null){
			    		  Image img_ = Image.getInstance(url_);
			    		  img_.scalePercent(scale_);
			    		  // A Chunk with offsets 0,0 places the image inline in the cell's phrase.
			    		  cell_ = new PdfPCell( new Phrase(new Chunk(img_,0,0)  )  );
			    	  } else {
			         cell_ = new PdfPCell(new Phrase(elem_,cellsFont));
			    	  } 
				 }
			 cell_.setBorderWidth(getBorderTable());
	         tab.addCell(cell_);
	         i++;
       }
    
    }
    
    /**
     * colspan needs one entry per element, or indexing runs past its end; e.g. a 3-column table
     * takes row {"a","b"} with {2,1}.
     */
    public void addRow(Vector row, int colspan[]) {
        int i = 0;
   
		 for (Enumeration e = row.elements(); e.hasMoreElements();) {
	         PdfPCell cell_ = new PdfPCell(new Phrase((String)e.nextElement(),cellsFont));
	         cell_.setColspan(colspan[i++]);
	         cell_.setBorderWidth(getBorderTable());
	         tab.addCell(cell_);
      }
    
    }
    
   public int getBorderTable(){
   	
   	if(borderTable == -1){
   		borderTable = Rectangle.NO_BORDER;
   	}
   	return borderTable;
   	
   }
    
    
    /**
     * The table must be open; after it is added, the table and border state are cleared for the
     * next one.
     */
    public void closeTable()  throws Exception{
      doc.add(tab);
      tab = null;
      borderTable = -1;
    }


    public void setFooter(String phrase) {
		// false leaves out the page number.
		HeaderFooter footer = new HeaderFooter(new Phrase(phrase), false);

		doc.setFooter(footer);
	}
    
    
    public void setFooter(String phrase1, String phrase2) {
        // The page number is printed between the two phrases, right aligned and without a border.
        HeaderFooter footer = new HeaderFooter(new Phrase(phrase1, SMALL_FONT), new Phrase(phrase2, SMALL_FONT));
        
        footer.setAlignment(Rectangle.ALIGN_RIGHT);

        footer.setBorderWidth(0);
        footer.setBorder(Rectangle.NO_BORDER);
        doc.setFooter(footer);
    }

    /**
     * Empties the byte buffer only; the document and writer are untouched.
     */
    public void reset(){
      baosPDF.reset();
    }
    
    

    public void close() {
        if(doc != null) {
            doc.close();
        }
        if(docWriter != null) {
            docWriter.close();
        }
	
    }


	/**
	 * Only switches to landscape; portrait leaves the size as it is. The new size applies to pages
	 * started after the call.
	 */
	public void setOrientation(int pOrientation) {
		if(pOrientation == LANDSCAPE_ORIENTATION){
			doc.setPageSize(PageSize.LETTER.rotate());
		}
		
	}
}
