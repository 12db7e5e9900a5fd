#!/usr/bin/env bash
# Stages the sources that compile so far: a copy of ../src/main/java less each file or folder listed
# in ../staged-excludes.txt. Then makes R with aapt: the app's package and its other resource packages,
# and each library's, from ../src/main/res and the unzipped libraries' res/ folders, and writes
# target/resources.ap_ for Robolectric.
set -e
staged=$1
gen=$2
rm -rf "$staged"; mkdir -p "$staged"
cp -r ../src/main/java/. "$staged"
while read -r line; do
  [ -n "$line" ] && rm -rf "${staged:?}/$line"
done < ../staged-excludes.txt
libs=../android-libs/target/aar
app_packages="com.evnelor.recyclerview.x:com.yy.evnelor.basesdk:com.yy.evnelor.framework:com.yy.evnelor.web:com.yy.login:com.yy.pushsvc.fack:com.yy.pushsvc.lock:tv.athena.widget"
res=(-S ../src/main/res)
packages=$app_packages
for d in "$libs"/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -J "$gen" -M ../src/main/AndroidManifest.xml "${res[@]}" -A ../src/main/assets \
  --extra-packages "$packages" -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
