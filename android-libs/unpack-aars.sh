#!/usr/bin/env bash
# Unzips each AAR copied to target/aars into target/aar/NAME and its classes.jar (and libs/*.jar)
# into target/classes. Two forms in the libraries' res/ that Debian's aapt does not read are
# rewritten: <id name> as <item type="id">, and a format given again to an android: attribute.
set -e
cd "$1"
mkdir -p classes
for a in aars/*.aar; do
  d=aar/$(basename "$a" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d"
    unzip -qo "$a" -d "$d"
    if [ -d "$d/res" ]; then
      find "$d/res" -name '*.xml' -path '*values*' -exec sed -i \
        -e 's/<id name=/<item type="id" name=/g' \
        -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    fi
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d classes -x 'META-INF/MANIFEST.MF'
  done
done
true
