/*
 * Holds one queen's square, as a column letter and a row number, plus a conflict count that State
 * fills in. State prints boards through toString and compares them through equals.
 */
package oblavel;

public class Dama {
    
    private int row;
    private char col;
    private int conflict;

    public Dama() {
    }
    
    public Dama(char col, int row, int conflict) {
        this.row = row;
        this.col = col;
        this.conflict = conflict;
    }    

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public char getCol() {
        return col;
    }

    public void setCol(char col) {
        this.col = col;
    }

    public int getConflict() {
        return conflict;
    }

    public void setConflict(int conflict) {
        this.conflict = conflict;
    }
    
    @Override
    public String toString() {
        return String.valueOf(col) + row;
    }
    
    /**
     * The conflict count is part of equality, so two queens on one square with different counts
     * are unequal.
     */
    public boolean equals(Object o){
        Dama d = (Dama)o;
        return d.getRow() == row &&
                d.getCol() == col &&
                d.getConflict() == conflict;
    }
    
}
