/*
 * Click handler for the calculate buttons of PercentageCalculator's six forms, where form picks
 * the branch. Each branch checks that both inputs are filled, fetches the form's result views and
 * copy icon, and parses the inputs as BigDecimal. Branches that divide by an input reject a zero
 * divisor with a toast. Each then computes with HALF_UP rounding to 5 places, hides the soft
 * keyboard and keeps the plain-string result in a calculator field. It shows that result alone and
 * inside a sentence, and binds a new PercentageCopyListener carrying the sentence to the copy
 * icon.
 */
package app.calculator.ui;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melsafen.caculator.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

import util.InputValidator;

public final class PercentageButtonListener implements View.OnClickListener {
    /**
     * Chooses the branch: 0 and 1 serve forms 5 and 6, 2 to 4 serve forms 1 to 3, and any other
     * value serves form 4.
     */
    public final int form;
    public final com.melsafen.caculator.PercentageCalculator calculator;

    public PercentageButtonListener(com.melsafen.caculator.PercentageCalculator percentageCalculator, int i) {
        this.form = i;
        this.calculator = percentageCalculator;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        String format5;
        int i = this.form;
        com.melsafen.caculator.PercentageCalculator percentageCalculator2 = this.calculator;
        // Each form of the percentage calculator has its own calculate button.
        switch (i) {
            case 0:
                // Empty fields are rejected here, and a zero divisor after parsing. Any other text
                // reaches new BigDecimal as typed, so it must be text that constructor accepts.
                if (InputValidator.textEquals(percentageCalculator2.numberInput1Form5, "") || InputValidator.textEquals(percentageCalculator2.numberInput2Form5, "")) {
                    percentageCalculator2.toaster.show("Please provide two numeric values.");
                    return;
                }
                // The result views and the copy icon are looked up again on every click and kept
                // in the calculator's fields, after the empty check has passed.
                percentageCalculator2.result1Form5 = (TextView) percentageCalculator2.findViewById(R.id.outputResponse5Form5);
                percentageCalculator2.result2Form5 = (TextView) percentageCalculator2.findViewById(R.id.resultTextViewForm5);
                percentageCalculator2.copyIcon5Form5 = (ImageButton) percentageCalculator2.findViewById(R.id.copyIconPCForm5);
                // copyDrawable and doneDrawable are single fields shared by all six forms, so they
                // hold the icons of whichever form was calculated last.
                percentageCalculator2.copyDrawable = percentageCalculator2.copyIcon5Form5.getDrawable();
                percentageCalculator2.doneDrawable = percentageCalculator2.getResources().getDrawable(R.drawable.baseline_done_24);
                BigDecimal bigDecimal = new BigDecimal(percentageCalculator2.numberInput1Form5.getText().toString());
                BigDecimal bigDecimal2 = new BigDecimal(percentageCalculator2.numberInput2Form5.getText().toString());
                // The mean (a + b) / TWO is rounded to 5 places before the check, and it is the
                // same value used as the divisor below. A mean that rounds to zero is therefore
                // turned away here instead of making BigDecimal.divide throw ArithmeticException;
                // for example, 5 and -5 give a mean of 0 and only a toast.
                if (bigDecimal.add(bigDecimal2).divide(com.melsafen.caculator.PercentageCalculator.TWO, 5, RoundingMode.HALF_UP).signum() == 0) {
                    percentageCalculator2.toaster.show("Can not divide by zero.");
                    return;
                }
                // Percentage difference: |a - b| over the rounded mean, rounded HALF_UP to 5
                // places, then times HUNDRED. The rounding applies to the ratio before the
                // multiply. stripTrailingZeros followed by toPlainString shows a value such as
                // 100.00000 as "100" rather than "1E+2".
                BigDecimal multiply = bigDecimal.subtract(bigDecimal2).abs().divide(bigDecimal.add(bigDecimal2).divide(com.melsafen.caculator.PercentageCalculator.TWO, 5, RoundingMode.HALF_UP), 5, RoundingMode.HALF_UP).multiply(com.melsafen.caculator.PercentageCalculator.HUNDRED).stripTrailingZeros();
                ((InputMethodManager) percentageCalculator2.getSystemService("input_method")).hideSoftInputFromWindow(percentageCalculator2.calculateButton5Form5.getWindowToken(), 0);
                // result5Text holds one plain string, so the short result view and the sentence
                // show the same digits.
                percentageCalculator2.result5Text = multiply.toPlainString();
                percentageCalculator2.result1Form5.setText(percentageCalculator2.result5Text);
                // The sentence prints the parsed BigDecimal values, so an input typed as "07"
                // appears as "7".
                StringBuilder sb = new StringBuilder("Percentage Difference of ");
                sb.append(bigDecimal);
                sb.append(" and ");
                sb.append(bigDecimal2);
                sb.append(" are :");
                // InputValidator.appendAll completes the sentence from the builder, the result and
                // "% ". The returned string is both shown and handed to the copy listener.
                format5 = InputValidator.appendAll(sb, percentageCalculator2.result5Text, "% ");
                // buildResultSpan gets the whole sentence together with the result text that
                // appears inside it.
                SpannableStringBuilder buildResultSpan2 = percentageCalculator2.buildResultSpan(format5, percentageCalculator2.result5Text);
                percentageCalculator2.result2Form5.setText(buildResultSpan2);
                ImageButton imageButton = percentageCalculator2.copyIcon5Form5;
                // Each successful calculation replaces the icon's listener with one holding the
                // new sentence, so a copy takes the latest result; form 5 uses copy code 1.
                imageButton.setOnClickListener(new PercentageCopyListener(percentageCalculator2, format5, 1));
                return;
            case 1:
                if (InputValidator.textEquals(percentageCalculator2.numberInput1Form6, "") || InputValidator.textEquals(percentageCalculator2.numberInput2Form6, "")) {
                    percentageCalculator2.toaster.show("Please provide two numeric values.");
                    return;
                }
                percentageCalculator2.result1Form6 = (TextView) percentageCalculator2.findViewById(R.id.outputResponse6Form6);
                percentageCalculator2.result2Form6 = (TextView) percentageCalculator2.findViewById(R.id.resultTextViewForm6);
                percentageCalculator2.copyIcon6Form6 = (ImageButton) percentageCalculator2.findViewById(R.id.copyIconPCForm6);
                percentageCalculator2.copyDrawable = percentageCalculator2.copyIcon6Form6.getDrawable();
                percentageCalculator2.doneDrawable = percentageCalculator2.getResources().getDrawable(R.drawable.baseline_done_24);
                BigDecimal bigDecimal3 = new BigDecimal(percentageCalculator2.numberInput1Form6.getText().toString());
                BigDecimal bigDecimal4 = new BigDecimal(percentageCalculator2.numberInput2Form6.getText().toString());
                // The mode is the selected spinner item's text, compared with the exact strings
                // "Increase" and "Decrease".
                String obj = percentageCalculator2.modeSpinner.getSelectedItem().toString();
                // getClass() throws NullPointerException if obj is null, before the comparisons
                // run.
                obj.getClass();
                if (obj.equals("Increase")) {
                    // b is turned into a factor b / HUNDRED rounded to 5 places and added to ONE,
                    // then multiplied with a at full precision. The result's scale is a's scale
                    // plus 5. Nothing here divides by an input, so there is no zero check.
                    bigDecimal = bigDecimal3.multiply(BigDecimal.ONE.add(bigDecimal4.divide(com.melsafen.caculator.PercentageCalculator.HUNDRED, 5, RoundingMode.HALF_UP)));
                } else if (obj.equals("Decrease")) {
                    // Decrease uses ONE minus the same rounded factor.
                    bigDecimal = bigDecimal3.multiply(BigDecimal.ONE.subtract(bigDecimal4.divide(com.melsafen.caculator.PercentageCalculator.HUNDRED, 5, RoundingMode.HALF_UP)));
                } else {
                    // With neither mode selected, the toast is shown, yet the branch carries on
                    // and displays 0 both as the result and in the sentence.
                    percentageCalculator2.toaster.show("Please select any one from dropdown");
                    bigDecimal = BigDecimal.ZERO;
                }
                // stripTrailingZeros drops the zeros that the 5-place factor adds; for example,
                // 220.00000 becomes 220 in plain form.
                BigDecimal stripTrailingZeros = bigDecimal.stripTrailingZeros();
                ((InputMethodManager) percentageCalculator2.getSystemService("input_method")).hideSoftInputFromWindow(percentageCalculator2.calculateButton6Form6.getWindowToken(), 0);
                percentageCalculator2.result6Text = stripTrailingZeros.toPlainString();
                percentageCalculator2.result1Form6.setText(percentageCalculator2.result6Text);
                // The sentence is a, the mode text, b followed by "%", and the result, in that
                // order.
                format5 = bigDecimal3 + " " + obj + " " + bigDecimal4 + "% = " + percentageCalculator2.result6Text;
                SpannableStringBuilder buildResultSpan3 = percentageCalculator2.buildResultSpan(format5, percentageCalculator2.result6Text);
                percentageCalculator2.result2Form6.setText(buildResultSpan3);
                ImageButton imageButton2 = percentageCalculator2.copyIcon6Form6;
                // Form 6 uses copy code 2.
                imageButton2.setOnClickListener(new PercentageCopyListener(percentageCalculator2, format5, 2));
                return;
            case 2:
                if (InputValidator.textEquals(percentageCalculator2.percentInput1Form1, "") || InputValidator.textEquals(percentageCalculator2.numberInput1Form1, "")) {
                    percentageCalculator2.toaster.show("Please provide two numeric values.");
                    return;
                }
                percentageCalculator2.result1Form1 = (TextView) percentageCalculator2.findViewById(R.id.outputResponse1Form1);
                percentageCalculator2.result2Form1 = (TextView) percentageCalculator2.findViewById(R.id.resultTextViewForm1);
                percentageCalculator2.copyIcon1Form1 = (ImageButton) percentageCalculator2.findViewById(R.id.copyIconPCForm1);
                percentageCalculator2.copyDrawable = percentageCalculator2.copyIcon1Form1.getDrawable();
                percentageCalculator2.doneDrawable = percentageCalculator2.getResources().getDrawable(R.drawable.baseline_done_24);
                BigDecimal bigDecimal5 = new BigDecimal(percentageCalculator2.percentInput1Form1.getText().toString());
                BigDecimal bigDecimal6 = new BigDecimal(percentageCalculator2.numberInput1Form1.getText().toString());
                // Form 1: the percent p times the value n, divided by HUNDRED and rounded HALF_UP
                // to 5 places. The only divisor is the constant, so there is no zero check. A
                // quotient of 0.123456 would show as 0.12346.
                BigDecimal stripTrailingZeros1 = bigDecimal5.multiply(bigDecimal6).divide(com.melsafen.caculator.PercentageCalculator.HUNDRED, 5, RoundingMode.HALF_UP).stripTrailingZeros();
                ((InputMethodManager) percentageCalculator2.getSystemService("input_method")).hideSoftInputFromWindow(percentageCalculator2.calculateButton1Form1.getWindowToken(), 0);
                percentageCalculator2.result1Text = stripTrailingZeros1.toPlainString();
                percentageCalculator2.result1Form1.setText(percentageCalculator2.result1Text);
                // The sentence reads "p% of n is result".
                StringBuilder sb2 = new StringBuilder();
                sb2.append(bigDecimal5.toString());
                sb2.append("% of ");
                sb2.append(bigDecimal6.toString());
                sb2.append(" is ");
                sb2.append(percentageCalculator2.result1Text);
                format5 = sb2.toString();
                SpannableStringBuilder buildResultSpan4 = percentageCalculator2.buildResultSpan(format5, percentageCalculator2.result1Text);
                percentageCalculator2.result2Form1.setText(buildResultSpan4);
                ImageButton imageButton3 = percentageCalculator2.copyIcon1Form1;
                // Form 1 uses copy code 3.
                imageButton3.setOnClickListener(new PercentageCopyListener(percentageCalculator2, format5, 3));
                return;
            case 3:
                if (InputValidator.textEquals(percentageCalculator2.numberInput1Form2, "") || InputValidator.textEquals(percentageCalculator2.numberInput2Form2, "")) {
                    percentageCalculator2.toaster.show("Please provide two numeric values.");
                    return;
                }
                percentageCalculator2.result1Form2 = (TextView) percentageCalculator2.findViewById(R.id.outputResponse2Form2);
                percentageCalculator2.result2Form2 = (TextView) percentageCalculator2.findViewById(R.id.resultTextViewForm2);
                percentageCalculator2.copyIcon2Form2 = (ImageButton) percentageCalculator2.findViewById(R.id.copyIconPCForm2);
                percentageCalculator2.copyDrawable = percentageCalculator2.copyIcon2Form2.getDrawable();
                percentageCalculator2.doneDrawable = percentageCalculator2.getResources().getDrawable(R.drawable.baseline_done_24);
                BigDecimal bigDecimal9 = new BigDecimal(percentageCalculator2.numberInput1Form2.getText().toString());
                BigDecimal bigDecimal10 = new BigDecimal(percentageCalculator2.numberInput2Form2.getText().toString());
                // The second value is the only divisor, so zero is turned away before divide would
                // throw ArithmeticException.
                if (bigDecimal10.signum() == 0) {
                    percentageCalculator2.toaster.show("Can not divide by zero.");
                    return;
                }
                // Form 2: a times HUNDRED over b, rounded HALF_UP to 5 places; a quotient such as
                // 200/3 is shown as 66.66667.
                BigDecimal stripTrailingZeros2 = bigDecimal9.multiply(com.melsafen.caculator.PercentageCalculator.HUNDRED).divide(bigDecimal10, 5, RoundingMode.HALF_UP).stripTrailingZeros();
                ((InputMethodManager) percentageCalculator2.getSystemService("input_method")).hideSoftInputFromWindow(percentageCalculator2.calculateButton2Form2.getWindowToken(), 0);
                percentageCalculator2.result2Text = stripTrailingZeros2.toPlainString();
                percentageCalculator2.result1Form2.setText(percentageCalculator2.result2Text);
                // The sentence reads "a is result% of b".
                StringBuilder sb3 = new StringBuilder();
                sb3.append(bigDecimal9.toString());
                sb3.append(" is ");
                sb3.append(percentageCalculator2.result2Text);
                sb3.append("% of ");
                sb3.append(bigDecimal10);
                format5 = sb3.toString();
                SpannableStringBuilder buildResultSpan5 = percentageCalculator2.buildResultSpan(format5, percentageCalculator2.result2Text);
                percentageCalculator2.result2Form2.setText(buildResultSpan5);
                ImageButton imageButton4 = percentageCalculator2.copyIcon2Form2;
                // Form 2 uses copy code 4.
                imageButton4.setOnClickListener(new PercentageCopyListener(percentageCalculator2, format5, 4));
                return;
            case 4:
                if (InputValidator.textEquals(percentageCalculator2.numberInput1Form3, "") || InputValidator.textEquals(percentageCalculator2.numberInput2Form3, "")) {
                    percentageCalculator2.toaster.show("Please provide two numeric values.");
                    return;
                }
                percentageCalculator2.result1Form3 = (TextView) percentageCalculator2.findViewById(R.id.outputResponse3Form3);
                percentageCalculator2.result2Form3 = (TextView) percentageCalculator2.findViewById(R.id.resultTextViewForm3);
                percentageCalculator2.copyIcon3Form3 = (ImageButton) percentageCalculator2.findViewById(R.id.copyIconPCForm3);
                percentageCalculator2.copyDrawable = percentageCalculator2.copyIcon3Form3.getDrawable();
                percentageCalculator2.doneDrawable = percentageCalculator2.getResources().getDrawable(R.drawable.baseline_done_24);
                BigDecimal bigDecimal11 = new BigDecimal(percentageCalculator2.numberInput1Form3.getText().toString());
                BigDecimal bigDecimal12 = new BigDecimal(percentageCalculator2.numberInput2Form3.getText().toString());
                // As in form 2, b is the divisor, so zero is rejected.
                if (bigDecimal12.signum() == 0) {
                    percentageCalculator2.toaster.show("Can not divide by zero.");
                    return;
                }
                // Form 3 computes the same a times HUNDRED over b as form 2; only the sentence
                // differs.
                BigDecimal stripTrailingZeros3 = bigDecimal11.multiply(com.melsafen.caculator.PercentageCalculator.HUNDRED).divide(bigDecimal12, 5, RoundingMode.HALF_UP).stripTrailingZeros();
                ((InputMethodManager) percentageCalculator2.getSystemService("input_method")).hideSoftInputFromWindow(percentageCalculator2.calculateButton3Form3.getWindowToken(), 0);
                percentageCalculator2.result3Text = stripTrailingZeros3.toPlainString();
                percentageCalculator2.result1Form3.setText(percentageCalculator2.result3Text);
                // The sentence places a, then b followed by " % of ", then the result.
                StringBuilder sb4 = new StringBuilder();
                sb4.append(bigDecimal11.toString());
                sb4.append(" is ");
                sb4.append(bigDecimal12);
                sb4.append(" % of ");
                sb4.append(percentageCalculator2.result3Text);
                format5 = sb4.toString();
                SpannableStringBuilder buildResultSpan6 = percentageCalculator2.buildResultSpan(format5, percentageCalculator2.result3Text);
                percentageCalculator2.result2Form3.setText(buildResultSpan6);
                ImageButton imageButton5 = percentageCalculator2.copyIcon3Form3;
                // Form 3 uses copy code 5.
                imageButton5.setOnClickListener(new PercentageCopyListener(percentageCalculator2, format5, 5));
                return;
            default:
                // The default branch serves form 4, the change from a first value a to a second
                // value b.
                if (InputValidator.textEquals(percentageCalculator2.numberInput1Form4, "") || InputValidator.textEquals(percentageCalculator2.numberInput2Form4, "")) {
                    percentageCalculator2.toaster.show("Please provide two numeric values.");
                    return;
                }
                percentageCalculator2.result1Form4 = (TextView) percentageCalculator2.findViewById(R.id.outputResponse4Form4);
                percentageCalculator2.result2Form4 = (TextView) percentageCalculator2.findViewById(R.id.resultTextViewForm4);
                percentageCalculator2.copyIcon4Form4 = (ImageButton) percentageCalculator2.findViewById(R.id.copyIconPCForm4);
                percentageCalculator2.copyDrawable = percentageCalculator2.copyIcon4Form4.getDrawable();
                percentageCalculator2.doneDrawable = percentageCalculator2.getResources().getDrawable(R.drawable.baseline_done_24);
                BigDecimal bigDecimal7 = new BigDecimal(percentageCalculator2.numberInput1Form4.getText().toString());
                BigDecimal bigDecimal8 = new BigDecimal(percentageCalculator2.numberInput2Form4.getText().toString());
                // a is both the starting value and the divisor, so a start of zero is rejected
                // with a toast.
                if (bigDecimal7.signum() == 0) {
                    percentageCalculator2.toaster.show("Can not divide by zero.");
                    return;
                }
                // Form 4: (b - a) / a, rounded HALF_UP to 5 places, then times HUNDRED. Going from
                // 50 to 40 gives a quotient of -0.20000, and going from 40 to 50 gives 0.25000.
                BigDecimal multiply2 = bigDecimal8.subtract(bigDecimal7).divide(bigDecimal7, 5, RoundingMode.HALF_UP).multiply(com.melsafen.caculator.PercentageCalculator.HUNDRED);
                // The sign is read from the unstripped value and only chooses the wording below; the
                // sentence shows the size of the change, and the result field keeps the sign.
                int compareTo = multiply2.compareTo(BigDecimal.ZERO);
                BigDecimal stripTrailingZeros4 = multiply2.stripTrailingZeros();
                ((InputMethodManager) percentageCalculator2.getSystemService("input_method")).hideSoftInputFromWindow(percentageCalculator2.calculateButton4Form4.getWindowToken(), 0);
                percentageCalculator2.result4Text = stripTrailingZeros4.toPlainString();
                percentageCalculator2.result1Form4.setText(percentageCalculator2.result4Text);
                StringBuilder sb5;
                // A positive change writes result4Text, which has no sign in this case.
                if (compareTo > 0) {
                    sb5 = new StringBuilder();
                    sb5.append(percentageCalculator2.result4Text.toString());
                    sb5.append("% increase from ");
                } else if (compareTo >= 0) {
                    // This branch is reached when the rounded change is exactly zero, which
                    // includes b equal to a, and gives wording with no number.
                    sb5 = new StringBuilder("There is no percentage change from ");
                } else {
                    sb5 = new StringBuilder();
                    // A fall prints the absolute value, so the word "decrease" carries the
                    // direction.
                    sb5.append(stripTrailingZeros4.abs().toPlainString());
                    sb5.append("% decrease from ");
                }
                // All three wordings end with "a to b", using the parsed values.
                format5 = sb5.append(bigDecimal7.toString()).append(" to ").append(bigDecimal8.toString()).toString();
                // The span text is the absolute result for every wording, which matches the number
                // printed in the increase and decrease sentences.
                SpannableStringBuilder buildResultSpan7 = percentageCalculator2.buildResultSpan(format5, stripTrailingZeros4.abs().toPlainString());
                percentageCalculator2.result2Form4.setText(buildResultSpan7);
                ImageButton imageButton6 = percentageCalculator2.copyIcon4Form4;
                // Form 4 uses copy code 0.
                imageButton6.setOnClickListener(new PercentageCopyListener(percentageCalculator2, format5, 0));
                return;
        }
    }
}
