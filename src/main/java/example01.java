/*-------------------------------------------------------------------------
example01
------------

Program calculates the temperature distribution of a one-dimensional
problem using the Crank-Nicolson numerical scheme.
-------------------------------------------------------------------------*/

public class example01
{

/*-------------------------------------------------------------------------
initcond:	The function calculates the initial condition
input:   x:	    x value
output:	 initcond: u(x,0)
---------------------------------------------------------------------------*/
  public static double initcond (double x)
  {
    // Zero at x=0 and x=1, which matches the fixed end values of 0 printed in main; for example,
    // x=0.5 gives 0.5*0.5*0.5 = 0.125.
    return x * (1.0-x) * (1.0-x);
  }

/*-------------------------------------------------------------------------
crout:      The function solves a tridiagonal system with the Crout
            decomposition.
input:      a[]: rows of the matrix (sub-, main-, super-diagonal and
                 right-hand side in column 3)
            n: size of the matrix
output:     x[]: solution of the system
---------------------------------------------------------------------------*/
  public static void crout (int n, double[][] a, double x[])
  {
    double[][] L = new double[n][];
    double[][] U = new double[n][];
    double[] y = new double[n];
    for (int k=0; k<n; k++)
    {
      L[k] = new double[2];
      U[k] = new double[2];
    }

    /* forward                                                                 */
    L[0][0] = a[0][0];
    // The first row keeps its main diagonal in column 0 and its super-diagonal in column 1,
    // matching how main fills a[0].
    U[0][1] = a[0][1] / L[0][0];
    y[0]    = a[0][3] / L[0][0];

    for (int k=1; k<n-1; k++)
    {
      L[k][0] = a[k][0];
      // L carries the pivots, so U has a unit diagonal; with diagonal 2(1+r) against off-diagonals
      // of size r, these pivots never reach zero.
      L[k][1] = a[k][1] - L[k][0]*U[k-1][1];
      U[k][1] = a[k][2] / L[k][1];
      y[k]    = (a[k][3] - L[k][0]*y[k-1]) / L[k][1];
    }

    // The last row keeps its sub-diagonal in column 1 and its main diagonal in column 2; n must be
    // at least 2, since U[n-2] and y[n-2] are read.
    L[n-1][0] = a[n-1][1];
    L[n-1][1] = a[n-1][2] - L[n-1][0]*U[n-2][1];
    y[n-1]   = (a[n-1][3] - L[n-1][0]*y[n-2]) / L[n-1][1];

    /* back  */
    x[n-1] = y[n-1];

    // Back substitution runs upward because each x[k] needs x[k+1]; the unit diagonal of U is why
    // x[n-1] equals y[n-1].
    for (int k=n-2; k>-1; k--)
    {
      x[k] = y[k] - U[k][1]*x[k+1];
    }
  }

/*-------------------------------------------------------------------------
main:   A matrix is build performing the Crank-Nicolson method.
---------------------------------------------------------------------------*/
  public static void main(String[] args) {
    double[][] a;

    int n;
    double r, delx;
    double Dt;

    double[] u;

    /* Inputs --------------------------------- --------------------------------*/
    n = 9;

    // With n=9 the spacing is 0.1, so u holds the interior points 0.1 to 0.9.
    delx = 1.0 / (n + 1);
    Dt   = 0.01;
    // Here r = 0.01/0.01 = 1.0, which makes 2(1-r) zero in the right-hand sides.
    r  = Dt/(delx*delx);
    a  = new double[n][];
    u  = new double[n];

    /* set initial condition */

    for (int i=0; i<n; i++) u[i] = initcond((i + 1)*delx);

    /* first row  */

    a[0] = new double[4];

    a[0][0] = 2.0*(1.0+r);
    a[0][1] = -r;
    a[0][2] = 0.0;

    /* central rows  */

    for (int i=1; i<n-1; i++)
    {
      a[i] = new double[4];
      a[i][0] = -r;
      a[i][1] = 2.0*(1.0+r);
      a[i][2] = -r;
    }

    /* last row   */

    a[n-1] = new double[4];

    a[n-1][0] = 0.0;
    a[n-1][1] = -r;
    a[n-1][2] = 2.0*(1.0+r);

    /* calculate temperature distribution */

    for (int l=0; l<11; l++)
    {
      // Each pass prints the current level with the 0 ends, then solves; eleven rows cover t=0 to
      // 0.10, and the result of the last solve is never printed.
      System.out.printf ("%8.4f ", 0.0);

      /* first row  */

      System.out.printf ("%8.4f ", u[0]);
      // The left neighbour term is left out because that boundary value is 0.
      a[0][3] = 2.0*(1.0-r) * u[0];
      a[0][3] = a[0][3] + r * u[1];

      /* central rows  */

      for (int i=1; i<n-1; i++)
      {
        System.out.printf ("%8.4f ", u[i]);
        a[i][3] = r * u[i-1];
        a[i][3] = a[i][3] + 2.0*(1.0-r) * u[i];
        a[i][3] = a[i][3] + r * u[i+1];
      }

      /* last row   */

      System.out.printf ("%8.4f ", u[n-1]);
      a[n-1][3] = r * u[n-2];
      a[n-1][3] = a[n-1][3] + 2.0*(1.0-r) * u[n-1];
      System.out.printf ("%8.4f\n", 0.0);

      // u is overwritten with the next time level; this works because column 3 was built from the
      // old u before the call.
      crout(n, a, u);
    }
  }
}
