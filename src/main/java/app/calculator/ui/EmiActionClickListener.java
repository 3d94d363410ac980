/*
 * Handles the two action buttons of the EMI screen, chosen by mode. Mode 0 checks the loan amount
 * and interest rate fields and, if they pass, runs the calculation and shows the results. Any
 * other mode builds CSV text from the summary fields and every row of the schedule table, writes
 * it to a timestamped file in the app's external files directory and opens a send intent for it.
 * Validation messages and the export failure message go through calculator.assetLoader.show.
 */
package app.calculator.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.melsafen.caculator.EmiCalculator;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;

import util.InputValidator;

public final class EmiActionClickListener implements View.OnClickListener {
    public final int mode;
    public final EmiCalculator calculator;

    public EmiActionClickListener(EmiCalculator calculator, int mode) {
        this.mode = mode;
        this.calculator = calculator;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // An empty field stops here, before any parsing, so the later checks only see
                // non-empty text.
                if (InputValidator.textEquals(calculator.loanAmountInput, "")
                        || InputValidator.textEquals(calculator.interestRateInput, "")) {
                    calculator.assetLoader.show("please fill all required values!");
                } else if (calculator.loanAmountInput.getText().toString().length() > 9) {
                    calculator.assetLoader.show("Loan amount should be max 10,00,00,000");
                } else if (Double.compare(
                        Double.parseDouble(calculator.interestRateInput.getText().toString()),
                        20.0d
                ) > 0) {
                    calculator.assetLoader.show("Interest can not be greater then 20");
                } else {
                    calculator.calculateEmi();
                    calculator.showResults();
                }
                return;
            default:
                // Exports the EMI summary and schedule table as a shared CSV file
                ViewGroup loanTable = calculator.invoicesTable;
                StringBuilder loanDetails = new StringBuilder();
                // The header lines put labels and quoted values in two CSV columns, with blank
                // lines separating the sections.
                loanDetails.append("\n*Rate us on play store*,\"")
                        .append(calculator.playStoreUrl)
                        .append("\"")
                        .append("\n\n\n*Join us on Telegram*,\"")
                        .append("https://telegram.me/samplechannel")
                        .append("\"");
                loanDetails.append("\n\n*EMI Details:*");
                // Each value keeps only letters, digits, commas and decimal points and is wrapped
                // in quotes, so grouping commas stay inside one CSV field.
                loanDetails.append("\nMonthly EMI,\"")
                        .append(calculator.monthlyEmiText.getText().toString().replaceAll("[^a-zA-Z0-9,.]", ""))
                        .append("\"");
                loanDetails.append("\nLoan Amount,\"")
                        .append(calculator.principalText.getText().toString().replaceAll("[^a-zA-Z0-9,.]", ""))
                        .append("\"");
                loanDetails.append("\nTotal Interest,\"")
                        .append(calculator.interestText.getText().toString().replaceAll("[^a-zA-Z0-9,.]", ""))
                        .append("\"");
                loanDetails.append("\nTotal Amount Payable,\"")
                        .append(calculator.totalPayableText.getText().toString().replaceAll("[^a-zA-Z0-9,.]", ""))
                        .append("\"");
                loanDetails.append("\n*Rate of Interest*,\"")
                        .append(calculator.rateText.getText().toString().replaceAll("[^a-zA-Z0-9,.]", ""))
                        .append("\"");
                loanDetails.append("\n\n\n");
                // Walks the table children by index. When the index reaches the child count the
                // text is complete and the file is written, so an empty table still exports the
                // summary.
                int rowCount = 0;

                while (true) {
                    if (rowCount >= loanTable.getChildCount()) {

                        String csvBody = loanDetails.toString();
                        File filesDir = calculator.getExternalFilesDir(null);
                        Calendar calendar = Calendar.getInstance();
                        // Fields are appended without padding or separators, with the zero-based
                        // month raised by one; for example hour 9, minute 5 and second 7 give 957
                        // in the time part.
                        String timestamp =
                                "SampleCalc_EMI_"
                                        + calendar.get(Calendar.YEAR)
                                        + (calendar.get(Calendar.MONTH) + 1)
                                        + calendar.get(Calendar.DAY_OF_MONTH)
                                        + "_"
                                        + calendar.get(Calendar.HOUR_OF_DAY)
                                        + calendar.get(Calendar.MINUTE)
                                        + calendar.get(Calendar.SECOND);
                        String emiReportTitle = timestamp + ".csv";
                        File csvFile = new File(filesDir, emiReportTitle);
                        FileWriter csvWriter = null;

                        try {
                            // FileWriter uses the platform default charset and replaces any
                            // existing file of the same name.
                            csvWriter = new FileWriter(csvFile);
                            csvWriter.write(csvBody);
                            csvWriter.close();

                            // The authority string must match a FileProvider the app declares. The
                            // content URI plus the read-grant flag lets the receiving app open the
                            // file without storage permission.
                            Uri fileUri = FileProvider.getUriForFile(calculator, "com.melsafen.caculator.fileprovider", csvFile);
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.setType("text/csv");
                            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            calculator.startActivity(shareIntent);
                        } catch (IOException e) {
                            e.printStackTrace();
                            calculator.assetLoader.show("Could not export the EMI details");
                        } finally {
                            // Closes the writer again if the write failed after it was opened; a
                            // second close on an already closed FileWriter has no effect.
                            try {
                                if (csvWriter != null) {
                                    csvWriter.close();
                                }
                            } catch (IOException ignored) {
                            }
                        }

                        return;
                    }
                    // Every child of the table must be a TableRow whose children are all
                    // TextViews, or the casts throw ClassCastException.
                    TableRow row = (TableRow) loanTable.getChildAt(rowCount);

                    for (int i = 0; i < row.getChildCount(); i++) {
                        String cellValue = ((TextView) row.getChildAt(i)).getText().toString();
                        // Each cell is wrapped in quotes, with a comma between cells and none
                        // after the last, so cells a, b and c give "a","b","c".
                        loanDetails.append("\"").append(cellValue).append("\"");
                        if (i < row.getChildCount() - 1) {
                            loanDetails.append(",");
                        }
                    }
                    loanDetails.append("\n");
                    rowCount++;
                }
        }
    }
}
