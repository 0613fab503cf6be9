package com.selsavik.utils.excel;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import jxl.Workbook;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.write.DateFormat;
import jxl.write.DateTime;
import jxl.write.Label;
import jxl.write.NumberFormat;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Clase para utilitarios para generar archivos excel
 */

public class ExcelFormater {

    /**
     * Created by setOutput; setOutput and then setSheet must run before any cell is added.
     */
    WritableWorkbook workbook;

    WritableSheet sheet;

    WritableFont headerFont;
    WritableCellFormat headerCellFormat;
    WritableFont rowFont;
    WritableCellFormat rowCellFormat;

    /**
     * Header cells start at row 0 and data rows at row 2; config and nextLine move both.
     */
    int headerRowIndex = 0;
    int headerColIndex = 0;
    int rowIndex = 2;
    int colIndex = 0;
    int footerRowIndex = 3;
    int footerColIndex = 0;
    /**
     * Widths are counted in characters, one slot per column, for setColumnWidths.
     */
    int[] arrWidths = null;
    int numCols;

    private Hashtable availableFonts = null;
    private Hashtable aHashFormat = null;

    /**
     * Constructor con formato ARIAL 10 BOLD
     */
    public ExcelFormater() {
        headerFont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD, false);
        headerCellFormat = new WritableCellFormat(headerFont);

        rowFont = new WritableFont(WritableFont.ARIAL, 10);
        rowCellFormat = new WritableCellFormat(rowFont);

        // At most 50 columns are tracked; a 51st header or data column throws
        // ArrayIndexOutOfBoundsException.
        arrWidths = new int[50];

        numCols = 0;

        // extract font classes
        availableFonts = new Hashtable();
        // Keys are upper case because addElem upper-cases the requested name before the lookup.
        availableFonts.put("ARIAL", WritableFont.ARIAL);
        availableFonts.put("COURIER", WritableFont.COURIER);
        availableFonts.put("TAHOMA", WritableFont.TAHOMA);
        availableFonts.put("TIMES", WritableFont.TIMES);

    }

    /**
     * 
     * @param pTitle El texto del titulo
     * @param pDate true si desea poner fecha o en caso contrario no poner fecha
     */
    public void config(String pTitle, boolean pDate) throws Exception {
        // The title goes in row 0; the date, when asked for, goes in row 1 across columns 0 to 2.
        addHeader(pTitle);

        // Headers start at column 0 of the next row, above the data.
        headerRowIndex++;
        headerColIndex = 0;

        if (pDate) {
            headerColIndex = 0;

            Date now = Calendar.getInstance().getTime();

            DateFormat customDateFormat = new DateFormat("dd MMM yyyy hh:mm:ss");
            WritableCellFormat dateFormat = new WritableCellFormat(customDateFormat);

            DateTime dateCell = new DateTime(headerColIndex, headerRowIndex, now, dateFormat);

            sheet.addCell(dateCell);
            // Merge 3 celdas

            sheet.mergeCells(headerColIndex, headerRowIndex, headerColIndex + 2, headerRowIndex);

            // Moves headers to row 2 and data to row 3, below the date.
            nextLine();
        }
    }

    /**
     * Permite establecer el OuputStream
     * @param pOutput el output stream donde guardar la informacion generada
     */
    public void setOutput(OutputStream pOutput) throws IOException {
        workbook = Workbook.createWorkbook(pOutput);
    }

    /**
     * Setea el archivo de salida del reporte
     * @param pOutput El archivo 
     */
    public void setOutput(File pOutput) throws IOException {
        workbook = Workbook.createWorkbook(pOutput);
    }

    /**
     * Setea la especificacion de la hoja de calculo
     * @param pName El nombre de la hoja
     * @param pPos  La posicion de la hoja
     */
    public void setSheet(String pName, int pPos) {
        sheet = workbook.createSheet(pName, pPos);
    }

    /**
     * Agrega una celda de titulo al encabezado
     * @param pText El texto del titulo
     */
    public void addTitle(String pText) throws Exception {
        Label label = new Label(headerColIndex, headerRowIndex, pText, headerCellFormat);
        sheet.addCell(label);
        headerColIndex++;
    }

    /**
     * Agrega una celda de titulo al encabezado
     * @param pText El texto del titulo
     */
    public void addHeader(String pText) throws Exception {
        Label label = new Label(headerColIndex, headerRowIndex, pText, headerCellFormat);
        sheet.addCell(label);
        headerColIndex++;
    }

    /**
     * Se encarga de generar los headers dado un string de texto separado por comas
     * @param pHeaders El texto de los encabezados separados por coma
     */
    public void addHeaders(String pHeaders) throws Exception {
        StringTokenizer tokens_ = new StringTokenizer(pHeaders, ",");
        int i = 0;
        while (tokens_.hasMoreTokens()) {
            String elem_ = tokens_.nextToken();
            addHeader(elem_);
            // Header text length is the starting width of its column.
            arrWidths[i++] = elem_.length();
        }
        // Only the first numCols columns get a width in close.
        numCols = i;
    }

    /**
     * Se encarga de generar los headers dado un vector
     * @param titulos El vector de los encabezados 
     */
    public void addHeaders(Vector titulos) throws Exception {
        StringBuffer fullHeaders_ = new StringBuffer("");
        for (Enumeration enum_ = titulos.elements(); enum_.hasMoreElements();) {
            String elem_ = (String) enum_.nextElement();
            fullHeaders_.append(elem_ + ",");
        }
        // Drops the trailing comma; an empty vector throws StringIndexOutOfBoundsException here.
        // An element that contains a comma becomes several headers.
        addHeaders(fullHeaders_.substring(0, fullHeaders_.length() - 1));
    }

    /**
     * Se encarga de generar los titulos dado un string de texto separado por comas
     * @param pTitles El texto del titulo separados por coma
     */
    public void addTitles(String pTitles) throws Exception {
        StringTokenizer tokens_ = new StringTokenizer(pTitles, ",");
        int i = 0;
        while (tokens_.hasMoreTokens()) {
            String elem_ = tokens_.nextToken();
            addTitle(elem_);
            arrWidths[i++] = elem_.length();
        }
        numCols = i;
    }

    /**
     * Permite fijar las especificaciones de la fuente de cabecera
     * @param pNewFont La fuente de las celdas de cabecera
     */
    public void setHeaderFormat(WritableFont pNewFont) {
        this.headerFont = pNewFont;
        this.headerCellFormat = new WritableCellFormat(this.headerFont);
    }

    /**
     * Permite agregar un texto con un numero de celdas fusionadas (por columnas) y un
     * ancho especificado
     * @param pText  El texto de la celda
     * @param colspan EL numero de celdas por las que hay que dividir
     * @param width El ancho asignado a la celda
     */
    public void addElem(String pText, int colspan, int width) throws Exception {
        addElem(pText);
        // Merges colspan cells. For example, colspan 2 placed at column 3 merges columns 3 and 4.
        // Only one column is consumed.
        mergeCells(colIndex - 1, rowIndex, colIndex - 1 + colspan - 1, rowIndex);

        setColumnView(colIndex - 1, width);
    }

    /**
     * Agrega una celda con el numero especificado de columnas
     * @param pText El texto de la celda
     * @param colspan El numero de columnas por las que se fusionara la celda
     */
    public void addElem(String pText, int colspan) throws Exception {
        addElem(pText);
        // Merges exactly colspan cells; colIndex still advances by one only, so nextCols must step
        // past the rest of the span.
        mergeCells(colIndex - 1, rowIndex, colIndex - 1 + colspan - 1, rowIndex);
    }

    /**
     * Agrega una celda con el numero especificado de columnas
     * @param pText El texto de la celda
     * @param colspan El numero de columnas por las que se fusionara la celda
     * @param pFontName El nombre de la fuente a utilizar e.g.  ARIAL 
     * @param pFontSize El tama;o de la fuente e.g. 14
     */
    public void addElem(String pText, int colspan, String pFontName, int pFontSize) throws Exception {
        // extract font name
        Object fontNameObj_;

        // A null font name throws NullPointerException here.
        fontNameObj_ = availableFonts.get(pFontName.trim().toUpperCase());

        if (fontNameObj_ != null) {
            WritableFont font_ = new WritableFont((WritableFont.FontName) fontNameObj_, pFontSize);
            WritableCellFormat format_ = new WritableCellFormat(font_);
            // Only cells with a known font get the double border.
            format_.setBorder(Border.ALL, BorderLineStyle.DOUBLE);
            Label label = new Label(colIndex, rowIndex, pText, format_);
            sheet.addCell(label);

            // Same span rule as the two-argument addElem: colspan cells, and colIndex advances by
            // one.
            mergeCells(colIndex, rowIndex, colIndex + colspan - 1, rowIndex);
            colIndex++;
        } else {
            // fuente desconocida: se usa el formato de fila por defecto
            addElem(pText, colspan);
        }

    }

    /**
     * Agrega una celda con el texto especificado
     * @param pText El texto a agregar
     */
    private void addElem(String pText) throws Exception {
        Label label = new Label(colIndex, rowIndex, pText, rowCellFormat);
        sheet.addCell(label);
        colIndex++;
    }

    /**
     * Agrega un elemento a una fila dada, tomando en cuenta el indice de columna
     * @param pText El texto del elemento
     */
    public void addElemToRow(String pText) throws Exception {
        addElem(pText);
        // Keeps the longest text seen in the column, so close sizes it to fit.
        arrWidths[colIndex - 1] = arrWidths[colIndex - 1] > pText.length() ? arrWidths[colIndex - 1] : pText.length();
    }

    /**
     * Agrega un numero a una fila dada, tomando en cuenta el indice de columna
     * @param pNumber El numero
     */
    public void addNumberToRow(String pNumber) throws Exception {
        addNumberToRow(pNumber, "#");
    }

    /**
     * get Cached NumberFormat
     */

    private NumberFormat getNumberFormat(String pFormat) {
        // recuperar/crear el formateador

        if (aHashFormat == null) {
            aHashFormat = new Hashtable();
        }

        // Formats are cached by pattern string, so repeated patterns share one NumberFormat.
        Object obj_ = aHashFormat.get(pFormat);

        if (obj_ == null) {
            System.out.println("Creating new NumberFormat: " + pFormat);
            obj_ = new NumberFormat(pFormat);

            aHashFormat.put(pFormat, obj_);
        }
        return (NumberFormat) obj_;
    }

    /**
     * Agrega un numero a una fila dada, tomando en cuenta el indice de columna
     * @param pNumber El numero
     * @param pFormat El formato
     */
    public void addNumberToRow(String pNumber, String pFormat) throws Exception {
        try {

            int posPoint1_ = pFormat.indexOf(".");
            int posPoint2_ = pNumber.indexOf(".");

            // A decimal point in either the format or the value selects the double path. Otherwise
            // the value is stored as a long.
            if (posPoint1_ == -1 && posPoint2_ == -1) {
                NumberFormat nformat_ = getNumberFormat(pFormat);
                WritableCellFormat numberFontFormat = new WritableCellFormat(rowFont, nformat_);

                long fnum_;
                fnum_ = Long.parseLong(pNumber.trim());
                System.out.println("ExcelFormater.addNumberToRow: saved:" + fnum_);
                jxl.write.Number number_ = new jxl.write.Number(colIndex, rowIndex, fnum_, numberFontFormat);
                sheet.addCell(number_);
            } else {
                if (posPoint1_ == -1) {
                    // For example, value "12.5" with format "#" is written with "#.00".
                    pFormat += ".00";
                }
                NumberFormat nformat_ = getNumberFormat(pFormat);
                WritableCellFormat numberFontFormat = new WritableCellFormat(rowFont, nformat_);

                double fnum_;
                fnum_ = Double.parseDouble(pNumber.trim());
                System.out.println("ExcelFormater.addNumberToRow: saved:" + fnum_);
                jxl.write.Number number_ = new jxl.write.Number(colIndex, rowIndex, fnum_, numberFontFormat);
                sheet.addCell(number_);
            }
            // Runs only after a cell was added; a parse failure leaves colIndex for the text
            // fallback to advance.
            colIndex++;
        } catch (NumberFormatException e) {

            System.out.println("ExcelFormater.addNumberToRow: Not is a Number:<" + pNumber + ">, insert like a string");
            // A value that does not parse is stored as text and counts toward the column width.
            // Number cells never change the width.
            addElemToRow(pNumber);

        }
    }

    /**
     * Agrega elementos a la fila actual, tomando en cuenta el indice de columna, dado un texto separado por comas
     * @param pElems El texto de los elementos separados por coma
     */
    public void addElementsToRow(String pElems) throws Exception {
        StringTokenizer tokens_ = new StringTokenizer(pElems, ",");
        while (tokens_.hasMoreTokens()) {
            String elem_ = tokens_.nextToken();
            addElemToRow(elem_);
        }

    }

    /**
     * Agrega una celda de pie en la fila actual, tomando en cuenta el indice de columna del pie
     * @param pText  El texto del elemento
     */
    public void addFooter(String pText) throws Exception {
        // Each footer cell goes on the current data row, which overrides any earlier
        // nextFooterRow.
        footerRowIndex = rowIndex;

        Label label = new Label(footerColIndex, footerRowIndex, pText, headerCellFormat);
        sheet.addCell(label);
        footerColIndex++;
    }

    /**
     * Agrega un numero al pie, tomando en cuenta el indice de columna del pie
     * @param pNumber  El numero
     * @param pFormat  El formato
     */
    public void addNumberToFooter(String pNumber, String pFormat) throws Exception {

        NumberFormat nformat_ = getNumberFormat(pFormat);
        WritableCellFormat numberFontFormat = new WritableCellFormat(headerFont, nformat_);

        try {

            // No trim and no decimals here: "12.5" or " 12" is written as text through addFooter.
            long fnum_ = Long.parseLong(pNumber);

            // Uses the footer row last set by addFooter or nextFooterRow.
            jxl.write.Number number_ = new jxl.write.Number(footerColIndex, footerRowIndex, fnum_, numberFontFormat);
            sheet.addCell(number_);

            footerColIndex++;

        } catch (NumberFormatException e) {

            System.out.println("ExcelFormater.addNumberToFooter: Is Not a Number:<" + pNumber + ">, insert like a string");
            addFooter(pNumber);

        }
    }

    /**
     * Avanza a la siguiente fila y vuelve a la primera columna
     */
    public void nextRow() {
        rowIndex++;
        colIndex = 0;
    }

    /**
     * Avanza la fila de encabezado y ubica la fila de datos debajo de ella
     */
    public void nextLine() {
        // For example, header row 1 becomes 2 and data starts at row 3.
        rowIndex = ++headerRowIndex + 1;

        headerColIndex = 0;
        colIndex = 0;
    }

    /**
     * Incrementa la columna en 1
     */
    public void nextCol() {
        colIndex++;

    }

    public void nextFooterRow() {
        footerRowIndex++;
        footerColIndex = 0;
    }

    public void nextFooterCol() {
        footerColIndex++;
    }

    public void nextFooterCols(int pCols) {
        footerColIndex += pCols;
    }

    public void nextCols(int pCols) {
        colIndex += pCols;
    }

    public void setRowFormat(WritableFont pNewFont) {
        this.rowFont = pNewFont;
        this.rowCellFormat = new WritableCellFormat(rowFont);
    }

    /**
     * Genera el archivo
     */

    public void close() throws IOException {

        // Widths must be set before write, or they are not part of the file.
        setColumnWidths();

        try {
            // An ArrayIndexOutOfBoundsException from write is printed, the workbook is still
            // closed, and the caller gets an IOException.
            workbook.write();
        } catch (ArrayIndexOutOfBoundsException ex) {
            System.out.println("Desbordamiento de arreglo");
            workbook.close();
            throw new IOException("Desbordamiento de arreglo", ex);
        }

        workbook.close();
    }

    public void setColumnView(int col, int width) {
        sheet.setColumnView(col, width);
    }

    public void mergeCells(int coli, int rowi, int colf, int rowf) throws Exception {
        sheet.mergeCells(coli, rowi, colf, rowf);
    }

    public void setColumnWidths() {
        // calcula el ancho de la columna segun el tama;o maximo del texto de cada elemento
        // en esa columna
        for (int i = 0; i < numCols; i++)
            sheet.setColumnView(i, (int) (arrWidths[i] * 1.2));
    }

}
