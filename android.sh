#!/bin/sh -e
# Does what the Android Gradle plugin would, in target/.
cap=node_modules/@capacitor/android/capacitor/src/main
mvn -q dependency:copy-dependencies -DoutputDirectory=target/dep
for a in target/dep/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d target/classes
  [ ! -d $d/res ] || aapt2 compile --dir $d/res -o $d.zip
  pkgs=$pkgs:$(grep -o ' package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)
done
aapt2 compile --dir $cap/res -o target/dep/capacitor.zip
aapt2 compile --dir src/main/res -o target/dep/app.zip
aapt2 link -I target/dep/android-all-*.jar --manifest src/main/AndroidManifest.xml -A src/main/assets -A $cap/assets \
  -o target/app.ap_ --java target/gen --custom-package com.getcapacitor.android --extra-packages ${pkgs#:} target/dep/*.zip
javac -nowarn -d target/classes -cp 'target/classes:target/dep/*' $(find target/gen $cap/java -name '*.java')
